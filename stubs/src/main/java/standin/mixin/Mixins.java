// Stand-in for the Mixin runtime (its annotations and CallbackInfoReturnable come from the served sponge-mixin):
// applies the @Inject handlers of a build's mixin configs at HEAD and RETURN when a stand-in target method calls in.
package standin.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class Mixins {
    private static final Map<String, List<Handler>> HANDLERS = new HashMap<>();

    private Mixins() {
    }

    private record Handler(Method method, Object instance) {
    }

    /** Reads a mixin config from the class path and registers its common mixins, and its client ones on a client. */
    public static List<String> apply(String config, boolean client) {
        List<String> applied = new ArrayList<>();
        try (InputStream in = Mixins.class.getClassLoader().getResourceAsStream(config)) {
            if (in == null) {
                throw new IllegalStateException("Mixin config not found: " + config);
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            String pkg = json.get("package").getAsString();
            List<JsonElement> names = new ArrayList<>();
            for (String side : client ? new String[] {"mixins", "client"} : new String[] {"mixins", "server"}) {
                if (json.has(side)) {
                    json.getAsJsonArray(side).forEach(names::add);
                }
            }
            for (JsonElement name : names) {
                register(Class.forName(pkg + "." + name.getAsString()));
                applied.add(pkg + "." + name.getAsString());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot apply mixin config " + config, e);
        }
        return applied;
    }

    private static void register(Class<?> mixin) throws ReflectiveOperationException {
        Object instance = null;
        for (Method method : mixin.getDeclaredMethods()) {
            Inject inject = method.getAnnotation(Inject.class);
            if (inject == null) {
                continue;
            }
            method.setAccessible(true);
            if (!java.lang.reflect.Modifier.isStatic(method.getModifiers()) && instance == null) {
                var constructor = mixin.getDeclaredConstructor();
                constructor.setAccessible(true);
                // Mixin never instantiates mixin classes, but here non-static handlers run on one
                // instance built through the no-argument constructor, so a mixin class without one
                // fails.
                instance = constructor.newInstance();
            }
            for (Class<?> target : targets(mixin)) {
                for (String targetMethod : inject.method()) {
                    String name = targetMethod.contains("(") ? targetMethod.substring(0, targetMethod.indexOf('(')) : targetMethod;
                    for (At at : inject.at()) {
                        HANDLERS.computeIfAbsent(key(target, name, at.value()), k -> new ArrayList<>())
                                .add(new Handler(method, instance));
                    }
                }
            }
        }
    }

    /** The classes named by a mixin's @Mixin, which is kept in the class file only, so it is read with ASM. */
    private static List<Class<?>> targets(Class<?> mixin) throws ReflectiveOperationException {
        ClassNode node = new ClassNode();
        try (InputStream in = mixin.getClassLoader().getResourceAsStream(mixin.getName().replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<Class<?>> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) {
                for (Object type : (List<?>) annotation.values.get(annotation.values.indexOf("value") + 1)) {
                    targets.add(Class.forName(((Type) type).getClassName(), false, mixin.getClassLoader()));
                }
            }
        }
        return targets;
    }

    private static String key(Class<?> target, String method, String at) {
        return target.getName() + "#" + method + "@" + at;
    }

    /** Runs the HEAD handlers of a target method; a cancelled result tells the method to return its value at once. */
    public static <R> CallbackInfoReturnable<R> atHead(Class<?> target, String method, Object... args) {
        // Cancellable is always true here, so @Inject's cancellable is ignored, whereas Mixin
        // throws when a non-cancellable callback is cancelled.
        CallbackInfoReturnable<R> info = new CallbackInfoReturnable<>(method, true);
        run(key(target, method, "HEAD"), info, args);
        return info;
    }

    /** Runs the RETURN handlers of a target method on the value it is about to return. */
    public static <R> R atReturn(Class<?> target, String method, R value, Object... args) {
        CallbackInfoReturnable<R> info = new CallbackInfoReturnable<>(method, true, value);
        run(key(target, method, "RETURN"), info, args);
        return info.getReturnValue();
    }

    private static void run(String key, CallbackInfoReturnable<?> info, Object[] args) {
        // Handlers run in registration order, and mixin priorities are not consulted.
        for (Handler handler : HANDLERS.getOrDefault(key, List.of())) {
            Object[] withInfo = java.util.Arrays.copyOf(args, args.length + 1);
            withInfo[args.length] = info;
            try {
                handler.method().invoke(handler.instance(), withInfo);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException runtime ? runtime : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (info.isCancelled()) {
                return;
            }
        }
    }
}

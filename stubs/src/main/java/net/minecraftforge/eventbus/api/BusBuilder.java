// Stand-in for Forge's BusBuilder (Forge's event bus is not served): each bus hands on to a bus of the served
// NeoForge event bus; @SubscribeEvent methods of a registered object (or the static ones of a class) are added by hand.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

import net.neoforged.bus.api.ICancellableEvent;

public final class BusBuilder {
    private BusBuilder() {
    }

    /**
     * Forge makes buses through BusBuilder.builder().build(); here a static build() wraps a
     * NeoForge bus.
     */
    public static IEventBus build() {
        net.neoforged.bus.api.IEventBus bus = net.neoforged.bus.api.BusBuilder.builder().build();
        return new IEventBus() {
            @Override
            public <T extends Event> void addListener(Consumer<T> listener) {
                bus.addListener(listener);
            }

            @Override
            public void register(Object target) {
                Class<?> type = target instanceof Class<?> c ? c : target.getClass();
                Object instance = target instanceof Class<?> ? null : target;
                // Reads nothing from @SubscribeEvent, so the priority and receiveCanceled that
                // Forge's register honours are ignored, and the parameter count is never checked.
                for (Method method : type.getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == (instance == null)) {
                        listen(method, instance, method.getParameterTypes()[0].asSubclass(Event.class));
                    }
                }
            }

            private <T extends Event> void listen(Method method, Object instance, Class<T> eventType) {
                bus.addListener(eventType, event -> {
                    try {
                        method.invoke(instance, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException runtime ? runtime : new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }

            @Override
            public boolean post(Event event) {
                bus.post(event);
                return event instanceof ICancellableEvent cancellable && cancellable.isCanceled();
            }
        };
    }
}

// The NeoForge stand-in host (NeoForge cannot be had): finds the @Mod class and the event bus subscribers of the
// build that holds META-INF/neoforge.mods.toml, applies its mixin configs, constructs the mod with a mod bus of the
// served NeoForge event bus, posts the registry and common setup events (running the enqueued work, TerraBlender's
// part on NeoForge) and the client command event, then runs host actions from standard input.
package standin.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

import standin.mixin.Mixins;

public class NeoForgeHost extends Host {
    private static final String METADATA = "META-INF/neoforge.mods.toml";

    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public NeoForgeHost(PrintStream out, Path gameDir) throws ReflectiveOperationException {
        super(out);
        FMLPaths.loadAbsolutePaths(gameDir);
        String modId = tomlValues(METADATA, "modId").get(0);
        tomlValues(METADATA, "config").forEach(config -> out.println("mixins " + Mixins.apply(config, true)));
        Language.load(modId);
        IEventBus modBus = BusBuilder.builder().build();
        for (Class<?> type : classesBeside(METADATA)) {
            Mod mod = type.getAnnotation(Mod.class);
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (mod != null && mod.value().equals(modId)) {
                out.println("constructing " + type.getName());
                // Only a constructor taking just an IEventBus is looked up, while NeoForge also
                // accepts constructors taking a ModContainer or Dist, which fail here.
                type.getDeclaredConstructor(IEventBus.class).newInstance(modBus);
            } else if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                NeoForge.EVENT_BUS.register(type);
            }
        }
        modBus.post(new RegisterEvent(BuiltInRegistries.FEATURE.key(), BuiltInRegistries.FEATURE));
        modBus.post(new RegisterEvent(BuiltInRegistries.TRUNK_PLACER_TYPE.key(), BuiltInRegistries.TRUNK_PLACER_TYPE));
        modBus.post(new RegisterEvent(BuiltInRegistries.STRUCTURE_TYPE.key(), BuiltInRegistries.STRUCTURE_TYPE));
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.runEnqueuedWork();
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
        printStart(modId);
    }

    @Override
    protected void chat(String command) {
        execute(dispatcher, command, new CommandSourceStack(message -> out.println("chat: " + message.getString())));
    }

    @Override
    protected FogData renderFog(Camera camera, int viewDistance) {
        FogData vanilla = new net.minecraft.client.renderer.fog.FogRenderer().setupFog(camera, viewDistance, partial -> 0F, 0F, Minecraft.getInstance().f_91073_);
        FogData fog = new FogData();
        fog.renderDistanceStart = vanilla.renderDistanceStart;
        fog.renderDistanceEnd = vanilla.renderDistanceEnd;
        fog.skyEnd = vanilla.skyEnd;
        fog.cloudEnd = vanilla.cloudEnd;
        ViewportEvent.RenderFog event = new ViewportEvent.RenderFog(Minecraft.getInstance().gameRenderer, camera, FogRenderer.FogMode.FOG_TERRAIN, fog);
        NeoForge.EVENT_BUS.post(event);
        return event.isCanceled() ? fog : vanilla;
    }

    @Override
    protected Map<ResourceKey<?>, Object> generateData() {
        return generateData(METADATA);
    }

    public static void main(String[] args) throws Exception {
        new NeoForgeHost(System.out, gameDir()).loop(new BufferedReader(new InputStreamReader(System.in)));
    }
}

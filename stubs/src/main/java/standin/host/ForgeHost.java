// The Forge stand-in host (Forge cannot be had): finds the @Mod class and the event bus subscribers of the build
// that holds META-INF/mods.toml, applies its mixin configs, constructs the mod with a mod bus, posts the registry
// and common setup events (running the enqueued work, TerraBlender's part on Forge) and the client command event,
// then runs host actions from standard input.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegisterEvent;

import standin.mixin.Mixins;

public class ForgeHost extends Host {
    private static final String METADATA = "META-INF/mods.toml";

    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public ForgeHost(PrintStream out, Path gameDir) throws ReflectiveOperationException {
        super(out);
        FMLPaths.loadAbsolutePaths(gameDir);
        String modId = tomlValues(METADATA, "modId").get(0);
        tomlValues(METADATA, "config").forEach(config -> out.println("mixins " + Mixins.apply(config, true)));
        Language.load(modId);
        IEventBus modBus = BusBuilder.build();
        FMLJavaModLoadingContext.begin(modBus);
        for (Class<?> type : classesBeside(METADATA)) {
            Mod mod = type.getAnnotation(Mod.class);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (mod != null && mod.value().equals(modId)) {
                out.println("constructing " + type.getName());
                type.getDeclaredConstructor().newInstance();
            } else if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only these three registries get a RegisterEvent, so entries for any other registry stay
        // unbound, whereas Forge posts one for each registry.
        modBus.post(new RegisterEvent(BuiltInRegistries.FEATURE.key(), BuiltInRegistries.FEATURE));
        modBus.post(new RegisterEvent(BuiltInRegistries.TRUNK_PLACER_TYPE.key(), BuiltInRegistries.TRUNK_PLACER_TYPE));
        modBus.post(new RegisterEvent(BuiltInRegistries.STRUCTURE_TYPE.key(), BuiltInRegistries.STRUCTURE_TYPE));
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        // The enqueued work runs on this thread right after this one mod's setup.
        setup.runEnqueuedWork();
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
        printStart(modId);
    }

    @Override
    protected void chat(String command) {
        execute(dispatcher, command, new CommandSourceStack(message -> out.println("chat: " + message.getString())));
    }

    @Override
    protected FogData renderFog(Camera camera, int viewDistance) {
        FogData fog = new net.minecraft.client.renderer.fog.FogRenderer().setupFog(camera, viewDistance, partial -> 0F, 0F, Minecraft.getInstance().f_91073_);
        ViewportEvent.RenderFog event = new ViewportEvent.RenderFog(Minecraft.getInstance().gameRenderer, camera,
                FogRenderer.FogMode.FOG_TERRAIN, fog.renderDistanceStart, fog.renderDistanceEnd);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            fog.renderDistanceStart = event.getNearPlaneDistance();
            fog.renderDistanceEnd = event.getFarPlaneDistance();
        }
        return fog;
    }

    @Override
    protected Map<ResourceKey<?>, Object> generateData() {
        return generateData(METADATA);
    }

    public static void main(String[] args) throws Exception {
        new ForgeHost(System.out, gameDir()).loop(new BufferedReader(new InputStreamReader(System.in)));
    }
}

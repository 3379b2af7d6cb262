/*
 * Client-only Forge handlers: a client command turns the fog overlay on, off or toggles it and
 * echoes the new state, and each terrain fog event asks NFog for tighter distances and applies
 * them.
 */
package com.garnorio.nyctophobia.forge.client;

import com.garnorio.nyctophobia.client.NFog;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "nyctophobia", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NyctophobiaForgeClient {
    /**
     * Registers the client-side {@code /nyctophobia fog [on|off]} command.
     */
    @SubscribeEvent
    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        // The tree accepts /nyctophobia fog, /nyctophobia fog on and /nyctophobia fog off;
        // /nyctophobia alone has no executes, so it is not runnable on its own.
        event.getDispatcher().register(Commands.m_82127_("nyctophobia")
                .then(Commands.m_82127_("fog")
                        .then(Commands.m_82127_("on")
                                .executes(ctx -> set(ctx.getSource(), true)))
                        .then(Commands.m_82127_("off")
                                .executes(ctx -> set(ctx.getSource(), false)))
                        // With no argument, this toggles the overlay.
                        .executes(ctx -> {
                            NFog.toggle();

                            return report(ctx.getSource());
                        })));
    }

    private static int set(CommandSourceStack source, boolean enabled) {
        NFog.setEnabled(enabled);

        return report(source);
    }

    private static int report(CommandSourceStack source) {
        // The feedback supplier is read after setEnabled or toggle has run, so the message shows
        // the new state.
        source.m_288197_(NFog::feedback, false);
        // Returns 1 as the Brigadier success count.
        return 1;
    }

    /**
     * Replaces the terrain fog distances with the ones from {@link NFog#compute}
     * whenever it returns any.
     */
    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        // Only terrain fog is adjusted; sky fog passes through untouched.
        if (event.getMode() != FogRenderer.FogMode.FOG_TERRAIN) {
            return;
        }

        final NFog.FogPlanes planes = NFog.compute(Minecraft.m_91087_(), event.getCamera(),
                event.getRenderer().m_109152_(), event.getNearPlaneDistance(),
                event.getFarPlaneDistance());
        // Null means the overlay has nothing to tighten this frame, so the vanilla distances
        // stand.
        if (planes == null) {
            return;
        }

        event.setNearPlaneDistance(planes.near());
        event.setFarPlaneDistance(planes.far());
        // Forge applies the new plane distances only when the event is canceled; without this the
        // setters have no effect.
        event.setCanceled(true);
    }
}

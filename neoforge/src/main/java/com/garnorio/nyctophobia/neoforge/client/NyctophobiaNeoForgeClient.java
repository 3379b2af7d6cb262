/*
 * Registers a client-side /nyctophobia fog command and rewrites terrain fog distances each time
 * fog is rendered. The command branches switch NFog on, switch it off or toggle it, then echo its
 * feedback. The fog handler asks NFog.compute for new planes and applies them only when it gets a
 * result. Both handlers work only through NFog's static methods, and the annotation registers them
 * on the client distribution only.
 */
package com.garnorio.nyctophobia.neoforge.client;

import com.garnorio.nyctophobia.client.NFog;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(modid = "nyctophobia", value = Dist.CLIENT)
public class NyctophobiaNeoForgeClient {

    @SubscribeEvent
    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        // Bare "/nyctophobia fog" toggles, while the "on" and "off" literals set the value
        // outright; every branch ends in report, so the player always sees the resulting state.
        event.getDispatcher().register(Commands.literal("nyctophobia")
                .then(Commands.literal("fog")
                        .then(Commands.literal("on")
                                .executes(ctx -> set(ctx.getSource(), true)))
                        .then(Commands.literal("off")
                                .executes(ctx -> set(ctx.getSource(), false)))
                        .executes(ctx -> {
                            NFog.toggle();
                            return report(ctx.getSource());
                        })));
    }

    private static int set(CommandSourceStack source, boolean value) {
        NFog.setEnabled(value);
        return report(source);
    }

    private static int report(CommandSourceStack source) {
        // Feedback is built lazily through NFog::feedback and, with false, is not broadcast to
        // admins; returning 1 tells Brigadier the command succeeded.
        source.sendSuccess(NFog::feedback, false);
        return 1;
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        // Only terrain fog is altered; sky fog passes through untouched.
        if (event.getMode() != FogRenderer.FogMode.FOG_TERRAIN) return;

        NFog.FogPlanes planes = NFog.compute(
                Minecraft.getInstance(),
                event.getCamera(),
                event.getRenderer().getRenderDistance(),
                event.getNearPlaneDistance(),
                event.getFarPlaneDistance());
        // A null result leaves the event unchanged, so the default fog applies for this frame.
        if (planes == null) return;

        event.setNearPlaneDistance(planes.near());
        event.setFarPlaneDistance(planes.far());
        // NeoForge applies the new near and far distances only when the event is cancelled;
        // without this line the two setters above have no effect.
        event.setCanceled(true);
    }
}

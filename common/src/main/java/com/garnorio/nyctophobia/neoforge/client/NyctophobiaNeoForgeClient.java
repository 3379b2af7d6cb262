/*
 * Client-only hooks that add a /nyctophobia fog command to switch NFog on, off or toggle it and
 * report its state, and that replace the terrain fog planes each frame with NFog.compute's result.
 */
package com.garnorio.nyctophobia.neoforge.client;

import com.garnorio.nyctophobia.client.NFog;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.fog.FogData;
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
		event.getDispatcher().register(Commands.literal("nyctophobia")
				.then(Commands.literal("fog")
						.then(Commands.literal("on").executes(ctx -> set(ctx.getSource(), true)))
						.then(Commands.literal("off").executes(ctx -> set(ctx.getSource(), false)))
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
		// The false flag keeps this feedback from being broadcast to other operators.
		source.sendSuccess(NFog::feedback, false);
		// Returning 1 tells Brigadier that the command succeeded.
		return 1;
	}

	@SubscribeEvent
	public static void onRenderFog(ViewportEvent.RenderFog event) {
		FogData fogData = event.getFogData();
		NFog.FogPlanes planes = NFog.compute(Minecraft.getInstance(), event.getCamera(),
				event.getRenderer().getRenderDistance(), fogData.renderDistanceStart, fogData.renderDistanceEnd);
		// A null result leaves this frame's fog as vanilla set it.
		if (planes == null) {
			return;
		}
		fogData.renderDistanceStart = planes.near();
		fogData.renderDistanceEnd = planes.far();
		/* cap sky and cloud fog at the new far plane */
		fogData.skyEnd = Math.min(fogData.skyEnd, planes.far());
		// Capping with min keeps an already nearer sky or cloud end as it is.
		fogData.cloudEnd = Math.min(fogData.cloudEnd, planes.far());
	}
}

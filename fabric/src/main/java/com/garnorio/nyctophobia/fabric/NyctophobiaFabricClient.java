/*
 * Adds the client-side /nyctophobia command on Fabric so a player can turn the biome fog on or
 * off, or flip it with the bare fog form. Each branch changes the fog state kept in NFog and then
 * goes through report. report sends NFog's feedback text to the command source.
 */
package com.garnorio.nyctophobia.fabric;

import com.garnorio.nyctophobia.client.NFog;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public class NyctophobiaFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
                ClientCommands.literal("nyctophobia")
                        // /nyctophobia fog on | fog off
                        .then(ClientCommands.literal("fog")
                                .then(ClientCommands.literal("on")
                                        .executes(ctx -> set(ctx.getSource(), true)))
                                .then(ClientCommands.literal("off")
                                        .executes(ctx -> set(ctx.getSource(), false)))
                                // /nyctophobia fog (toggle, report the new state)
                                .executes(ctx -> {
                                    NFog.toggle();
                                    return report(ctx.getSource());
                                }))));
    }

    private static int set(FabricClientCommandSource source, boolean enabled) {
        NFog.setEnabled(enabled);
        return report(source);
    }

    /**
     * Returning 1 tells Brigadier the command succeeded. On, off and toggle all end here, so every
     * form gives the same kind of feedback.
     */
    private static int report(FabricClientCommandSource source) {
        source.sendFeedback(NFog.feedback());
        return 1;
    }
}

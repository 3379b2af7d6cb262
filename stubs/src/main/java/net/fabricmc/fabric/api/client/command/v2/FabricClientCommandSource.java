// Stand-in for Fabric API's FabricClientCommandSource (Fabric API is not served): feedback goes to the client's chat.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface FabricClientCommandSource {
    void sendFeedback(Component message);
}

// Stand-in for Minecraft's CommandSourceStack (no registry serves Minecraft): who runs a command; feedback goes to its chat.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final Consumer<Component> chat;

    public CommandSourceStack(Consumer<Component> chat) {
        this.chat = chat;
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        chat.accept(message.get());
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        sendSuccess(message, broadcastToOps);
    }
}

// Stand-in for Minecraft's Component (no registry serves Minecraft): a chat line, literal or translated on display.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public interface Component {
    String getString();

    static Component translatable(String key) {
        return () -> Language.getOrDefault(key);
    }

    static Component m_237115_(String key) {
        return translatable(key);
    }
}

// Stand-in for Minecraft's HolderLookup (no registry serves Minecraft); the mod's providers read nothing from it.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}

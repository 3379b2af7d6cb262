// Stand-in for Minecraft's LevelHeightAccessor (no registry serves Minecraft).
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int getHeight();

    default int m_141928_() {
        return getHeight();
    }

    int getMinBuildHeight();

    default int getMaxBuildHeight() {
        return getMinBuildHeight() + getHeight();
    }
}

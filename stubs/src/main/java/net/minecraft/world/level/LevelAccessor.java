// Stand-in for Minecraft's LevelAccessor (no registry serves Minecraft).
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public interface LevelAccessor extends LevelReader, LevelSimulatedReader, LevelWriter {
    RandomSource getRandom();

    default RandomSource m_213780_() {
        return getRandom();
    }
}

// Stand-in for Minecraft's LevelWriter (no registry serves Minecraft).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
    boolean setBlock(BlockPos pos, BlockState state, int flags);

    default boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags);
    }
}

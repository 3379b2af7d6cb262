// Stand-in for Minecraft's BonemealableBlock (no registry serves Minecraft).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Only performBonemeal here; Minecraft's interface also has isValidBonemealTarget and
 * isBonemealSuccess.
 */
public interface BonemealableBlock {
    void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state);

    default void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        performBonemeal(level, random, pos, state);
    }
}

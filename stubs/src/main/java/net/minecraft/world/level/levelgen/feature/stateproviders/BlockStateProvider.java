// Stand-in for Minecraft's BlockStateProvider (no registry serves Minecraft): gives the state to place at a position.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    public abstract BlockState getState(RandomSource random, BlockPos pos);

    public BlockState m_213972_(RandomSource random, BlockPos pos) {
        return getState(random, pos);
    }

    public static BlockStateProvider simple(Block block) {
        return simple(block.defaultBlockState());
    }

    /**
     * Returns an anonymous provider instead of Minecraft's SimpleStateProvider, so instanceof
     * checks for that class never match here.
     */
    public static BlockStateProvider simple(BlockState state) {
        return new BlockStateProvider() {
            @Override
            public BlockState getState(RandomSource random, BlockPos pos) {
                return state;
            }

            @Override
            public String toString() {
                return state.toString();
            }
        };
    }
}

// Stand-in for Minecraft's SeagrassBlock (no registry serves Minecraft): grows underwater on a full block; bone meal
// turns it into tall seagrass where the water above leaves room.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class SeagrassBlock extends BushBlock implements BonemealableBlock {
    public SeagrassBlock(String name) {
        super(name);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return isSturdy(level, pos.below()) && level.getFluidState(pos).getAmount() == 8;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        if (level.getBlockState(pos.above()).is(Blocks.WATER) && level.getFluidState(pos.above()).getAmount() == 8) {
            BlockState tall = Blocks.TALL_SEAGRASS.defaultBlockState();
            level.setBlock(pos, tall, 2);
            level.setBlock(pos.above(), tall.setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.UPPER), 2);
        }
    }
}

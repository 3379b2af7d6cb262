// Stand-in for Minecraft's BaseCoralWallFanBlock (no registry serves Minecraft): a coral fan hanging on the side of a full block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class BaseCoralWallFanBlock extends BaseCoralPlantTypeBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final DirectionProperty f_49192_ = FACING;

    public BaseCoralWallFanBlock(String name) {
        super(name, FACING, BlockStateProperties.WATERLOGGED);
    }

    /** The fan faces away from the block it hangs on. */
    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        Direction facing = state.getValue(FACING);
        return isSturdy(level, pos.relative(facing.getOpposite()));
    }
}

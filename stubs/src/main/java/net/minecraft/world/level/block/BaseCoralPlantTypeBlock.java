// Stand-in for Minecraft's BaseCoralPlantTypeBlock (no registry serves Minecraft): a coral or coral fan standing on a full block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class BaseCoralPlantTypeBlock extends Block {
    public BaseCoralPlantTypeBlock(String name) {
        super(name, Form.OPEN, BlockStateProperties.WATERLOGGED);
    }

    protected BaseCoralPlantTypeBlock(String name, Property<?>... properties) {
        super(name, Form.OPEN, properties);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return isSturdy(level, pos.below());
    }
}

// Stand-in for Minecraft's BushBlock (no registry serves Minecraft): a small plant that needs soil below.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class BushBlock extends Block {
    public BushBlock(String name, Property<?>... properties) {
        super(name, Form.OPEN, properties);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return level.getBlockState(pos.below()).is(BlockTags.DIRT);
    }
}

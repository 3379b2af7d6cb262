// Stand-in for Minecraft's LiquidBlock (no registry serves Minecraft): water; level 0 is a full source.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    public LiquidBlock(String name) {
        super(name, Form.OPEN, BlockStateProperties.LEVEL);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        int level = state.getValue(BlockStateProperties.LEVEL);
        return new FluidState(level == 0 ? 8 : Math.max(1, 8 - level));
    }
}

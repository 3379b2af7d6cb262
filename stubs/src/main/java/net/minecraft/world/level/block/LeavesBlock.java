// Stand-in for Minecraft's LeavesBlock (no registry serves Minecraft).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class LeavesBlock extends Block {
    public LeavesBlock(String name) {
        super(name, Form.LEAVES, BlockStateProperties.PERSISTENT, BlockStateProperties.WATERLOGGED);
    }
}

// Stand-in for Minecraft's RotatedPillarBlock (no registry serves Minecraft): a full block along an axis, upright by default.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class RotatedPillarBlock extends Block {
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;
    public static final EnumProperty<Direction.Axis> f_55923_ = AXIS;

    public RotatedPillarBlock(String name) {
        super(name, Form.FULL, AXIS);
        this.defaultState = defaultState.setValue(AXIS, Direction.Axis.Y);
    }
}

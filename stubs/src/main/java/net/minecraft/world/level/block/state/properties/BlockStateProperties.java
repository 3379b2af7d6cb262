// Stand-in for Minecraft's BlockStateProperties (no registry serves Minecraft): the properties the mod's blocks carry.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

/**
 * Defines only these few properties, while Minecraft's class has many more.
 */
public final class BlockStateProperties {
    public static final EnumProperty<Direction.Axis> AXIS = EnumProperty.create("axis", Direction.Axis.class);
    public static final EnumProperty<Direction.Axis> f_61365_ = AXIS;
    public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");
    public static final BooleanProperty f_61362_ = WATERLOGGED;
    public static final BooleanProperty PERSISTENT = BooleanProperty.create("persistent");
    public static final BooleanProperty f_61447_ = PERSISTENT;
    public static final BooleanProperty LIT = BooleanProperty.create("lit");
    public static final BooleanProperty f_61443_ = LIT;
    public static final IntegerProperty CANDLES = IntegerProperty.create("candles", 1, 4);
    public static final IntegerProperty f_155994_ = CANDLES;
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15);
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", Direction.Plane.HORIZONTAL);
    public static final EnumProperty<DoubleBlockHalf> DOUBLE_BLOCK_HALF = EnumProperty.create("half", DoubleBlockHalf.class);

    private BlockStateProperties() {
    }
}

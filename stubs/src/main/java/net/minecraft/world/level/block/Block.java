// Stand-in for Minecraft's Block (no registry serves Minecraft): a registered block with its properties and a plain
// form (air, full cube, leaves or open) that the state checks read.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public class Block {
    private final Form form;
    protected BlockState defaultState;

    public Block(String name, Form form, Property<?>... properties) {
        this.form = form;
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : properties) {
            values.put(property, property.getPossibleValues().get(0));
        }
        this.defaultState = new BlockState(this, values);
        Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), this);
    }

    public Form form() {
        return form;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public BlockState m_49966_() {
        return defaultBlockState();
    }

    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public FluidState getFluidState(BlockState state) {
        return state.hasProperty(BlockStateProperties.WATERLOGGED) && state.getValue(BlockStateProperties.WATERLOGGED)
                ? new FluidState(8) : FluidState.EMPTY;
    }

    /** Whether a full cube stands at pos, so a block can rest against it. */
    protected static boolean isSturdy(LevelReader level, BlockPos pos) {
        return level.getBlockState(pos).getBlock().form == Form.FULL;
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}";
    }

    public enum Form {
        AIR, FULL, LEAVES, OPEN
    }
}

// Stand-in for Minecraft's BlockState (no registry serves Minecraft): a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

/**
 * Compares states by block identity plus property values, whereas Minecraft keeps one shared
 * instance per combination and compares by identity.
 */
public final class BlockState {
    public static final Codec<BlockState> CODEC = new Codec<>("block_state");

    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    public Block getBlock() {
        return block;
    }

    public Block m_60734_() {
        return getBlock();
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean m_60713_(Block other) {
        return is(other);
    }

    public boolean is(TagKey<Block> tag) {
        return BuiltInRegistries.BLOCK.getTag(tag).map(set -> set.contains(BuiltInRegistries.BLOCK.wrapAsHolder(block))).orElse(false);
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return is(tag);
    }

    public boolean is(TagKey<Block> tag, Predicate<BlockState> predicate) {
        return is(tag) && predicate.test(this);
    }

    public boolean m_204338_(TagKey<Block> tag, Predicate<BlockState> predicate) {
        return is(tag, predicate);
    }

    public boolean isAir() {
        return block.form() == Block.Form.AIR;
    }

    public boolean m_60795_() {
        return isAir();
    }

    /** Leaves and full cubes count as solid ground; air, plants, fluids and small blocks do not. */
    public boolean isSolid() {
        return block.form() == Block.Form.FULL || block.form() == Block.Form.LEAVES;
    }

    public boolean m_280555_() {
        return isSolid();
    }

    /**
     * Ignores level and pos and reads only the block's form; Minecraft passes them to the block's
     * configured predicate.
     */
    public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) {
        return block.form() == Block.Form.FULL;
    }

    public boolean m_60796_(BlockGetter level, BlockPos pos) {
        return isRedstoneConductor(level, pos);
    }

    public boolean isSolidRender(BlockGetter level, BlockPos pos) {
        return block.form() == Block.Form.FULL;
    }

    public boolean m_60804_(BlockGetter level, BlockPos pos) {
        return isSolidRender(level, pos);
    }

    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) {
        return isSolid();
    }

    public boolean m_60838_(BlockGetter level, BlockPos pos) {
        return isCollisionShapeFullBlock(level, pos);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return block.canSurvive(this, level, pos);
    }

    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return canSurvive(level, pos);
    }

    public FluidState getFluidState() {
        return block.getFluidState(this);
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    public boolean m_61138_(Property<?> property) {
        return hasProperty(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) values.get(property);
    }

    /**
     * Builds a new instance on every call, whereas Minecraft returns the precomputed neighbouring
     * state, so results here must be compared with equals.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        Map<Property<?>, Comparable<?>> changed = new java.util.HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        return setValue(property, value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState other && block == other.block && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return 31 * System.identityHashCode(block) + values.hashCode();
    }

    @Override
    public String toString() {
        // Prints the registry id bare, whereas Minecraft prints the block as Block{id} before the
        // bracketed values.
        String id = String.valueOf(BuiltInRegistries.BLOCK.getKey(block));
        if (values.isEmpty()) {
            return id;
        }
        Map<String, String> sorted = new TreeMap<>();
        values.forEach((property, value) -> sorted.put(property.getName(), String.valueOf(value)));
        return id + sorted.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]"));
    }
}

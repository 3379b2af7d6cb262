// Stand-in for Minecraft's Level (no registry serves Minecraft): a small world held as a map of positions to block
// states, one biome throughout, heights from -64 to 319. It records every block that a call changes.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class Level implements WorldGenLevel {
    private static final int MIN_Y = -64;
    private static final int HEIGHT = 384;

    public final RandomSource random;
    public final RandomSource f_46441_;
    private final Holder<Biome> biome;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockState> changes = new LinkedHashMap<>();

    public Level(ResourceKey<Biome> biome, long seed) {
        this.biome = new Holder.Reference<>(biome, null);
        this.random = RandomSource.create(seed);
        this.f_46441_ = random;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // Unset positions, even beyond the height range, read as air; Minecraft gives void air
        // outside it.
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored: no neighbour updates or syncing follow, unlike Minecraft.
        if (pos.getY() < MIN_Y || pos.getY() >= MIN_Y + HEIGHT || getBlockState(pos).equals(state)) {
            return false;
        }
        BlockPos at = pos.immutable();
        blocks.put(at, state);
        changes.remove(at);
        changes.put(at, state);
        return true;
    }

    @Override
    public boolean isStateAtPosition(BlockPos pos, Predicate<BlockState> predicate) {
        return predicate.test(getBlockState(pos));
    }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        // Scans down each height rather than reading a stored heightmap as Minecraft does.
        for (int y = MIN_Y + HEIGHT - 1; y >= MIN_Y; y--) {
            if (type.isOpaque(getBlockState(new BlockPos(x, y, z)))) {
                return y + 1;
            }
        }
        return MIN_Y;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public int getMinBuildHeight() {
        return MIN_Y;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    /** Every position whose block changed since the last call, with its new state, in the order first changed. */
    public Map<BlockPos, BlockState> takeChanges() {
        Map<BlockPos, BlockState> taken = new LinkedHashMap<>(changes);
        changes.clear();
        return taken;
    }
}

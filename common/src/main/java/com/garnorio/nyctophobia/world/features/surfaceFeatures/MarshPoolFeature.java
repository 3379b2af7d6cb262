/*
 * Builds a shallow pool around the attempt origin in four ordered passes that share one mutable
 * cursor and arrays indexed by offset from the origin. grow adopts a random connected set of
 * columns whose ground is within one block of the origin's ground. dam then places f_220864_ on
 * each outside neighbour, from its ground up to the water Y. fillPuddle clears above and sets the
 * water and bottom cells of each column, and muddyShore converts some nearby ground. dam must
 * succeed before any column is filled, so a rejected attempt returns false without filling.
 */
package com.garnorio.nyctophobia.world.features.surfaceFeatures;

import com.mojang.serialization.Codec;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A shallow pool on marsh ground: grows an irregular footprint of level
 * columns, rims it with mud up to the water line, fills it with water over a
 * mud bottom and scatters mud along the shore. Ground heights of the
 * neighbouring columns are memoized into plain arrays.
 */
public class MarshPoolFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Serves as both the floor of the random target size and the smallest footprint accepted;
     * target runs 6 to 18.
     */
    private static final int COLUMNS_MIN = 6;
    private static final int COLUMNS_EXTRA = 13;
    /**
     * Columns must satisfy x*x + z*z <= 25 around the origin.
     */
    private static final int GROW_REACH = 5;
    /**
     * Adds one cell of margin so the neighbours of edge columns, up to 6 out along an axis, still
     * index inside the arrays.
     */
    private static final int ROLL = 1;
    /**
     * A neighbour may need at most two rim cells (water - ground + 1 <= 2).
     */
    private static final int RIM_MAX = 2;
    /**
     * Scan window for ground, from 6 above to 8 below the reference height.
     */
    private static final int SCAN_UP = 6;
    private static final int SCAN_DOWN = 8;

// Spread of the growth area around the attempt origin, and the memo layout.
    private static final int REACH = GROW_REACH + ROLL;
    /**
     * SPAN is 13, so each array has 169 cells; index(0, 0) is 6*13+6 = 84.
     */
    private static final int SPAN = (REACH * 2) + 1;
    /**
     * NO_GROUND can be memoized; UNKNOWN only marks a memo cell not yet scanned.
     */
    private static final int NO_GROUND = Integer.MIN_VALUE;
    private static final int UNKNOWN = Integer.MAX_VALUE;

    private static final int[] STEP_X = {1, -1, 0, 0};
    private static final int[] STEP_Z = {0, 0, 1, -1};

    public MarshPoolFeature(Codec<NoneFeatureConfiguration> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        int baseX = origin.m_123341_();
        int baseZ = origin.m_123343_();

        // Every cell starts as UNKNOWN so groundOf scans each column at most once.
        int[] ground = new int[SPAN * SPAN];
        Arrays.fill(ground, UNKNOWN);
        // The origin's scan window is taken from the OCEAN_FLOOR heightmap; every later scan is
        // relative to the origin's ground instead.
        int oceanY = level.m_6924_(Heightmap.Types.OCEAN_FLOOR, baseX, baseZ);
        ground[index(0, 0)] = groundAt(level, cursor, baseX, baseZ, oceanY + SCAN_UP, oceanY - SCAN_DOWN);
        // The block under the found ground must be marsh, or nothing is placed.
        if (ground[index(0, 0)] == NO_GROUND
                || !isMarshSurface(level.m_8055_(cursor.m_122178_(baseX, ground[index(0, 0)] - 1, baseZ)))) {
            return false;
        }

        int surface = ground[index(0, 0)];
        // The top ground cell itself becomes the water cell: ground block at y=62 gives surface
        // 63, water 62 and bottom 61.
        int water = surface - 1;
        boolean[] columns = new boolean[SPAN * SPAN];
        // Pairs of (x, z) offsets, one pair per adopted column; slot 0 stays (0, 0) from the array
        // defaults, which is the origin column.
        int[] pool = new int[SPAN * SPAN * 2];

        int count = grow(level, cursor, random, ground, columns, pool, baseX, baseZ, surface);
        if (count < COLUMNS_MIN) return false;
        if (!dam(level, cursor, columns, pool, count, baseX, baseZ, surface, water)) return false;

        for (int i = 0; i < count; i++) {
            fillPuddle(level, cursor, baseX + pool[i * 2], baseZ + pool[i * 2 + 1], surface, water);
        }

        muddyShore(level, cursor, random, columns, pool, count, baseX, baseZ, surface);
        return true;
    }

    /** Grows the pool by random steps from its columns, adopting only level marsh neighbours. */
    private static int grow(WorldGenLevel level, BlockPos.MutableBlockPos cursor, RandomSource random,
                            int[] ground, boolean[] columns, int[] pool,
                            int baseX, int baseZ, int surface) {
        // The origin column is always the first member.
        columns[index(0, 0)] = true;
        int count = 1;
        int target = COLUMNS_MIN + random.m_188503_(COLUMNS_EXTRA);
        // Caps failed tries at six per wanted column, so count can end below target and the caller
        // then rejects it.
        int attempts = target * 6;
        while (count < target && attempts-- > 0) {
            // Picks a random existing member; from is the pair offset into pool.
            int from = random.m_188503_(count) * 2;
            int step = random.m_188503_(STEP_X.length);
            int nx = pool[from] + STEP_X[step];
            int nz = pool[from + 1] + STEP_Z[step];
            // The radius test runs before index, which keeps every lookup inside the 13x13 arrays.
            if ((nx * nx) + (nz * nz) > GROW_REACH * GROW_REACH
                    || columns[index(nx, nz)]) continue;

            int ny = groundOf(level, cursor, ground, baseX, baseZ, nx, nz, surface);
            // Ground must be within one block of the origin's ground and rest on marsh, which
            // keeps the footprint level.
            if (ny != NO_GROUND && Math.abs(ny - surface) <= 1
                    && isMarshSurface(level.m_8055_(cursor.m_122178_(baseX + nx, ny - 1, baseZ + nz)))) {
                columns[index(nx, nz)] = true;
                pool[count * 2] = nx;
                pool[count * 2 + 1] = nz;
                count++;
            }
        }
        return count;
    }

    /**
     * Raises mud rims around the pool up to the water level. A neighbour
     * without ground, or one that would need a rim taller than RIM_MAX,
     * makes the whole pool give up before any water is placed.
     */
    private static boolean dam(WorldGenLevel level, BlockPos.MutableBlockPos cursor,
                               boolean[] columns, int[] pool, int count,
                               int baseX, int baseZ, int surface, int water) {
        for (int i = 0; i < count; i++) {
            for (int dir = 0; dir < STEP_X.length; dir++) {
                int nx = pool[i * 2] + STEP_X[dir];
                int nz = pool[i * 2 + 1] + STEP_Z[dir];
                // Pool columns need no rim; only outside neighbours are dammed.
                if (columns[index(nx, nz)]) continue;

                int ny = groundAt(level, cursor, baseX + nx, baseZ + nz, surface + SCAN_UP, surface - SCAN_DOWN);
                // With water 62, a neighbour ground of 61 needs cells 61 and 62 (2, accepted),
                // while ground 60 needs 3 and rejects the whole pool; ground above water places
                // nothing.
                if (ny == NO_GROUND || water - ny + 1 > RIM_MAX) return false;

                for (int y = ny; y <= water; y++) {
                    level.m_7731_(cursor.m_122178_(baseX + nx, y, baseZ + nz), Blocks.f_220864_.m_49966_(), 2);
                }
            }
        }
        return true;
    }

    /** Clears the column above the water line, then places water over a mud bottom. */
    private static void fillPuddle(WorldGenLevel level, BlockPos.MutableBlockPos cursor, int x, int z, int surface, int water) {
        // Clears the two cells from water+1 to surface+1 wherever m_60795_ is false.
        for (int y = water + 1; y <= surface + 1; y++) {
            cursor.m_122178_(x, y, z);
            if (!level.m_8055_(cursor).m_60795_()) {
                level.m_7731_(cursor, Blocks.f_50016_.m_49966_(), 2);
            }
        }

        level.m_7731_(cursor.m_122178_(x, water, z), Blocks.f_49990_.m_49966_(), 2);
        level.m_7731_(cursor.m_122178_(x, water - 1, z), Blocks.f_220864_.m_49966_(), 2);
    }

    /** Turns some of the marsh ground around the pool into mud. */
    private static void muddyShore(WorldGenLevel level, BlockPos.MutableBlockPos cursor, RandomSource random,
                                   boolean[] columns, int[] pool, int count,
                                   int baseX, int baseZ, int surface) {
        // Visits the 3x3 ring around each pool column, so shared neighbours can be visited more
        // than once.
        for (int i = 0; i < count; i++) {
            for (int dx = pool[i * 2] - 1; dx <= pool[i * 2] + 1; dx++) {
                for (int dz = pool[i * 2 + 1] - 1; dz <= pool[i * 2 + 1] + 1; dz++) {
                    // Skips cells outside the array span, pool columns, and one draw in four.
                    if (Math.abs(dx) > REACH || Math.abs(dz) > REACH || columns[index(dx, dz)]
                            || random.m_188503_(4) == 0) continue;

                    int ny = groundAt(level, cursor, baseX + dx, baseZ + dz, surface + SCAN_UP, surface - SCAN_DOWN);
                    // Only ground within one block of the pool surface is converted, and only when
                    // it is marsh.
                    if (ny == NO_GROUND || Math.abs(ny - surface) > 1) continue;

                    cursor.m_122178_(baseX + dx, ny - 1, baseZ + dz);
                    if (isMarshSurface(level.m_8055_(cursor))) {
                        level.m_7731_(cursor, Blocks.f_220864_.m_49966_(), 2);
                    }
                }
            }
        }
    }

    /** Memoized scan, stored relative to the attempt origin. */
    private static int groundOf(WorldGenLevel level, BlockPos.MutableBlockPos cursor, int[] ground,
                                int baseX, int baseZ, int x, int z, int surface) {
        // The memo is keyed by offset, so callers pass relative x and z.
        int memo = index(x, z);
        if (ground[memo] == UNKNOWN) {
            ground[memo] = groundAt(level, cursor, baseX + x, baseZ + z, surface + SCAN_UP, surface - SCAN_DOWN);
        }
        return ground[memo];
    }

    /** The Y above the first solid block scanning down, passing through leaves;
     * NO_GROUND when a log comes first or nothing solid is in range. */
    private static int groundAt(WorldGenLevel level, BlockPos.MutableBlockPos cursor,
                                int x, int z, int top, int bottom) {
        for (int y = top; y >= bottom; y--) {
            BlockState state = level.m_8055_(cursor.m_122178_(x, y, z));
            // Cells in tag f_13035_ are passed through; a f_13106_ cell ends the scan with
            // NO_GROUND, and the first m_280555_ cell gives the Y above it.
            if (!state.m_204336_(BlockTags.f_13035_)) {
                if (state.m_204336_(BlockTags.f_13106_)) return NO_GROUND;
                if (state.m_280555_()) return y + 1;
            }
        }
        return NO_GROUND;
    }

    /**
     * f_220864_ is included, so rim and shore cells placed earlier still count as marsh.
     */
    private static boolean isMarshSurface(BlockState state) {
        return state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50546_)
                || state.m_60713_(Blocks.f_152549_) || state.m_60713_(Blocks.f_152544_)
                || state.m_60713_(Blocks.f_220864_);
    }

    /**
     * Maps offsets -6..6 on each axis to 0..168, x-major.
     */
    private static int index(int x, int z) {
        return ((x + REACH) * SPAN) + (z + REACH);
    }
}

/*
 * Places a cluster of short stacks of f_220838_ on marsh ground around the origin. It grows a
 * random connected footprint of up to 14 columns within radius 3, each within one block of the
 * origin's ground height, and records each adopted column's ground Y. A second pass stacks blocks
 * on those heights, tallest near the centre. The attempt returns false without placing anything
 * when the origin lacks marsh ground or fewer than six columns are adopted.
 */
package com.garnorio.nyctophobia.world.features.surfaceFeatures;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A cluster of short stacks on marsh ground, taller toward the centre. The
 * footprint only follows marsh ground that steps by at most one block.
 */
public class MarshThicketFeature extends Feature<NoneFeatureConfiguration> {
    private static final int COLUMNS_MIN = 6;
    /**
     * The target footprint runs from 6 to 14 columns.
     */
    private static final int COLUMNS_EXTRA = 9;
    private static final int GROW_REACH = 3;
    /**
     * Tallest stack, reached only at the centre; every stack is at least one block.
     */
    private static final int HEIGHT_MAX = 3;
    private static final int ROLL = 1;
    private static final int SCAN_UP = 4;
    private static final int SCAN_DOWN = 6;

// Spread of the cluster around its center, and the memo layout.
    private static final int REACH = GROW_REACH;
    /**
     * SPAN is 7 (49 cells), enough because the radius test x*x + z*z <= 9 keeps each coordinate
     * within 3 before index is called.
     */
    private static final int SPAN = (REACH * 2) + 1;
    private static final int NO_GROUND = Integer.MIN_VALUE;

    private static final int[] STEP_X = {1, -1, 0, 0};
    private static final int[] STEP_Z = {0, 0, 1, -1};

    public MarshThicketFeature(Codec<NoneFeatureConfiguration> configCodec) {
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

        // The origin is scanned from 4 above to 6 below its OCEAN_FLOOR heightmap value.
        int baseY = groundAt(level, cursor, baseX, baseZ, level.m_6924_(Heightmap.Types.OCEAN_FLOOR, baseX, baseZ) + SCAN_UP,
                level.m_6924_(Heightmap.Types.OCEAN_FLOOR, baseX, baseZ) - SCAN_DOWN);
        // Requires marsh under the origin's ground, as every adopted column does.
        if (baseY == NO_GROUND || !isMarshGround(level.m_8055_(cursor.m_122178_(baseX, baseY - 1, baseZ)))) {
            return false;
        }

// Grow the footprint flatness-bounded from the center.
        boolean[] columns = new boolean[SPAN * SPAN];
        // Each adopted column's ground Y, for the stacking pass.
        int[] groundY = new int[SPAN * SPAN];
        // Pairs of (x, z) offsets; slot 0 stays (0, 0) from the array defaults.
        int[] footprint = new int[SPAN * SPAN * 2];
        columns[index(0, 0)] = true;
        groundY[index(0, 0)] = baseY;
        int count = 1;
        int target = COLUMNS_MIN + random.m_188503_(COLUMNS_EXTRA);
        // Six tries per wanted column; when they run out below COLUMNS_MIN, the attempt is
        // dropped.
        int attempts = target * 6;
        while (count < target && attempts-- > 0) {
            int from = random.m_188503_(count) * 2;
            int step = random.m_188503_(STEP_X.length);
            int nx = footprint[from] + STEP_X[step];
            int nz = footprint[from + 1] + STEP_Z[step];
            if ((nx * nx) + (nz * nz) > GROW_REACH * GROW_REACH || columns[index(nx, nz)]) continue;

            // Neighbours are scanned around the origin's ground, not their own heightmap, and are
            // not memoized, so a column can be rescanned on a later try.
            int ny = groundAt(level, cursor, baseX + nx, baseZ + nz, baseY + SCAN_UP, baseY - SCAN_DOWN);
            if (ny != NO_GROUND && Math.abs(ny - baseY) <= 1
                    && isMarshGround(level.m_8055_(cursor.m_122178_(baseX + nx, ny - 1, baseZ + nz)))) {
                columns[index(nx, nz)] = true;
                groundY[index(nx, nz)] = ny;
                footprint[count * 2] = nx;
                footprint[(count * 2) + 1] = nz;
                count++;
            }
        }
        if (count < COLUMNS_MIN) return false;

// Stacks get shorter the further they stand from the center.
        for (int i = 0; i < count; i++) {
            int x = footprint[i * 2];
            int z = footprint[(i * 2) + 1];
            // Height is 3 minus half the Manhattan distance minus a random 0 or 1, floored at 1:
            // (0,0) gives 3 or 2, (2,1) gives 2 or 1, (2,2) gives 1.
            int height = Math.max(1, HEIGHT_MAX - ((Math.abs(x) + Math.abs(z)) / 2) - random.m_188503_(2));
            stack(level, cursor, baseX + x, baseZ + z, groundY[index(x, z)], height);
        }
        return true;
    }

    private static void stack(WorldGenLevel level, BlockPos.MutableBlockPos cursor,
                              int x, int z, int baseY, int height) {
        // Each stack stops at the first cell that is neither m_60795_ nor f_49990_.
        for (int i = 0; i < height; i++) {
            cursor.m_122178_(x, baseY + i, z);
            BlockState at = level.m_8055_(cursor);
            boolean water = at.m_60713_(Blocks.f_49990_);
            if (!at.m_60795_() && !water) return;

            // The second property records whether the cell held f_49990_ before placement.
            level.m_7731_(cursor, Blocks.f_220838_.m_49966_()
                    .m_61124_(BlockStateProperties.f_61447_, true)
                    .m_61124_(BlockStateProperties.f_61362_, water), 2);
        }
    }

    private static boolean isMarshGround(BlockState state) {
        return state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50546_)
                || state.m_60713_(Blocks.f_152549_) || state.m_60713_(Blocks.f_152544_)
                || state.m_60713_(Blocks.f_220864_);
    }

    private static int groundAt(WorldGenLevel level, BlockPos.MutableBlockPos cursor,
                                int x, int z, int top, int bottom) {
        // Unlike the pool's scan, no tag is passed through: the first m_280555_ cell ends it.
        for (int y = top; y >= bottom; y--) {
            if (level.m_8055_(cursor.m_122178_(x, y, z)).m_280555_()) {
                return y + 1;
            }
        }
        return NO_GROUND;
    }

    /**
     * Maps offsets -3..3 on each axis to 0..48, x-major.
     */
    private static int index(int x, int z) {
        return ((x + REACH) * SPAN) + (z + REACH);
    }
}

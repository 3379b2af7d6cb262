/*
 * Worldgen feature that hangs a small cluster of lit candles in mid-air above the terrain near the
 * origin. It makes 2 to 5 placement attempts, each at a random column and at a random height a few
 * blocks over the worldgen surface heightmap. It reports success if any attempt placed a candle.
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

public class FloatingCandleFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * The number of attempts is CLUSTER_MIN plus nextInt(CLUSTER_EXTRA), so 2 to 5.
     */
    private static final int CLUSTER_MIN = 2;
    private static final int CLUSTER_EXTRA = 4;
    /**
     * Each axis offset is nextInt(SPREAD) - nextInt(SPREAD), so -5 to 5, most often near 0.
     */
    private static final int SPREAD = 6;
    /**
     * Height above the heightmap value is HOVER_MIN plus nextInt(HOVER_EXTRA), so 2 to 5 blocks.
     */
    private static final int HOVER_MIN = 2;
    private static final int HOVER_EXTRA = 4;

    public FloatingCandleFeature(Codec<NoneFeatureConfiguration> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        BlockPos origin = ctx.m_159777_();
        RandomSource random = ctx.m_225041_();
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        boolean placed = false;
        int cluster = CLUSTER_MIN + random.m_188503_(CLUSTER_EXTRA);
        for (int i = 0; i < cluster; i++) {
            int x = origin.m_123341_() + random.m_188503_(SPREAD) - random.m_188503_(SPREAD);
            int z = origin.m_123343_() + random.m_188503_(SPREAD) - random.m_188503_(SPREAD);
            // Sampled on each attempt, so each candle follows the terrain height of its own
            // column.
            int surface = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z);
            int y = surface + HOVER_MIN + random.m_188503_(HOVER_EXTRA);

            mutable.m_122178_(x, y, z);
            // Requiring air below as well keeps every candle at least one block clear of whatever
            // lies under it.
            if (level.m_8055_(mutable).m_60795_() && level.m_8055_(mutable.m_7495_()).m_60795_()) {
                level.m_7731_(mutable, Blocks.f_152482_.m_49966_()
                        .m_61124_(BlockStateProperties.f_155994_, candleCount(random))
                        .m_61124_(BlockStateProperties.f_61443_, true), 2);
                placed = true;
            }
        }
        // False only when, on every attempt, the chosen spot or the block below it was occupied.
        return placed;
    }

    /**
     * Rolls 0 to 14: 0-7 give 1 candle (8/15), 8-11 give 2 (4/15), 12-13 give 3 (2/15) and 14
     * gives 4 (1/15), so single candles are the most common.
     */
    private static int candleCount(RandomSource random) {
        int roll = random.m_188503_(15);
        if (roll < 8) return 1;
        if (roll < 12) return 2;
        return roll < 14 ? 3 : 4;
    }
}

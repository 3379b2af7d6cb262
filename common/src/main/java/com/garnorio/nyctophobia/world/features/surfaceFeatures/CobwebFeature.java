/*
 * Worldgen feature that hangs at most one cobweb under the first block of one fixed type that has
 * air below it, in a biome FeatureHelper accepts. It scans Y from 64 upward, choosing a fresh X/Z
 * offset around the origin at each height. A coin flip must also succeed before it places the
 * cobweb and stops.
 */
package com.garnorio.nyctophobia.world.features.surfaceFeatures;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class CobwebFeature extends Feature<NoneFeatureConfiguration> {
    public CobwebFeature(Codec<NoneFeatureConfiguration> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel worldGenLevel = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos().m_122190_(origin);

        //Scan upward from Y 64 and hang a single cobweb below the first matching block with air underneath.
        for(int i=64; i < worldGenLevel.m_141928_(); ++i){
            mutable.m_122190_(origin);
            // Offsets are nextInt(10) - nextInt(10), so -9 to 9 on each horizontal axis, most
            // often near 0; the wide spread lets successive heights sample different columns.
            mutable.m_122184_(random.m_188503_(10) - random.m_188503_(10), 0, random.m_188503_(10) - random.m_188503_(10));

            mutable.m_142448_(i);
            // The coin flip and the biome check are evaluated only after the block and air tests
            // pass.
            if(worldGenLevel.m_8055_(mutable).m_60713_(Blocks.f_50051_) && worldGenLevel.m_8055_(mutable.m_7495_()).m_60795_()
                    && random.m_188499_() && FeatureHelper.isCorrectBiome(worldGenLevel.m_204166_(mutable).m_203543_().get())){
                worldGenLevel.m_7731_(mutable.m_7495_(), Blocks.f_50033_.m_49966_(), 2);
                break;
            }

        }
        // Always true, whether or not a cobweb was placed.
        return true;
    }
}

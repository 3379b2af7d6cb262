/*
 * Worldgen feature that tries to put one persistent leaves block, of the type given at
 * construction, on top of a suitable block near the feature origin. It climbs from Y 64 upward and
 * picks a new X/Z offset at every height. It stops at the first spot that passes every check and
 * also wins a 1-in-7 roll.
 */
package com.garnorio.nyctophobia.world.features.surfaceFeatures;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class BushFeature extends Feature<NoneFeatureConfiguration>{

    /**
     * Supplied per instance, so the same feature class can generate bushes of different leaf
     * types.
     */
    private LeavesBlock leavesBlock;
    public BushFeature(Codec<NoneFeatureConfiguration> configCodec, LeavesBlock leaves) {
        super(configCodec);
        this.leavesBlock = leaves;
    }
    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel worldGenLevel = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos().m_122190_(origin);

        //Scan upward from Y 64 in a slightly jittered column and place a single bush on the first valid spot.
        for(int i=64; i < worldGenLevel.m_141928_(); ++i){
            mutable.m_122190_(origin);
            // Each of x and z moves by nextInt(3) - nextInt(3). That gives -2 to 2, weighted
            // toward 0: 0 has 3 of 9 outcomes, and each of ±2 has only 1. A new offset is drawn at
            // every Y, so the scanned column wanders.
            mutable.m_122184_(random.m_188503_(3) - random.m_188503_(3), 0, random.m_188503_(3) - random.m_188503_(3));

            mutable.m_142448_(i);

            // The 1-in-7 roll comes last, so a random number is drawn for it only after the block,
            // air and biome checks pass.
            if(FeatureHelper.canBePlaced(worldGenLevel.m_8055_(mutable)) && worldGenLevel.m_8055_(mutable.m_7494_()).m_60795_()
                    && FeatureHelper.isCorrectBiome(worldGenLevel.m_204166_(mutable).m_203543_().get()) && random.m_188503_(7) == 0) {
                // The leaves are set with their persistent flag so they do not decay without a
                // nearby log.
                worldGenLevel.m_7731_(mutable.m_7494_(), this.leavesBlock.m_49966_().m_61124_(BlockStateProperties.f_61447_, true), 2);
                break;
            }

        }
        // Reports success even when no bush was placed.
        return true;
    }
}

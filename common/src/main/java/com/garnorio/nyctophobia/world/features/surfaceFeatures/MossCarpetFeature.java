/*
 * Scans Y from 62 up to 127, and at each height tests one freshly drawn horizontal offset from the
 * origin. The first LeavesBlock with an m_60795_ cell above, in a biome accepted by FeatureHelper,
 * gets f_152543_ placed on top, and the scan stops. Otherwise an f_152544_ block with an m_60795_
 * cell above gets the same placement on a one-in-five draw. At most one block is placed per
 * attempt.
 */
package com.garnorio.nyctophobia.world.features.surfaceFeatures;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class MossCarpetFeature extends Feature<NoneFeatureConfiguration> {

    public MossCarpetFeature(Codec<NoneFeatureConfiguration> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel world = context.m_159774_();
        BlockPos blockPos = context.m_159777_();
        RandomSource random = context.m_225041_();


        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos().m_122190_(blockPos);


        // Each height is tried with a different random column, so the hit is not tied to one
        // column.
        for (int i = 62; i < 128; i++){

            // Resets to the origin each pass so offsets never accumulate.
            checkPos.m_122190_(blockPos);

            // A difference of two draws below 10 spans -9..9 on each axis, favouring offsets near
            // 0.
            checkPos.m_122184_(random.m_188503_(10) - random.m_188503_(10), 0, random.m_188503_(10) - random.m_188503_(10));

            checkPos.m_142448_(i);

            // if block is leaves, and block above that is air, and biome is correct

            if ((world.m_8055_(checkPos).m_60734_() instanceof LeavesBlock &&
                    world.m_8055_(checkPos.m_7494_()).m_60795_()) &&
                    FeatureHelper.isCorrectBiome(world.m_204166_(checkPos).m_203543_().get())) {

                world.m_7731_(checkPos.m_7494_(), Blocks.f_152543_.m_49966_(), 2);

                break;
            }
// Now and then a bare moss block with air above gets a carpet too.
            else if (world.m_8055_(checkPos).m_60713_(Blocks.f_152544_) &&
                    world.m_8055_(checkPos.m_7494_()).m_60795_() &&
                    random.m_188503_(5) == 0) {
                world.m_7731_(checkPos.m_7494_(), Blocks.f_152543_.m_49966_(), 2);

                break;
            }
        }


        // Returns true even when nothing was placed.
        return true;
    }
}

/*
 * Worldgen feature that scatters a single dead coral onto the floor of biomes whose id path
 * contains "ancient_dead_coral_reef". It walks Y from 61 to 79, picks a new X/Z offset of -2 to 2
 * at every height, and stops after the first placement. Coral with air above is placed dry after a
 * 1-in-7 roll; coral with water above is placed waterlogged after a coin flip.
 */
package com.garnorio.nyctophobia.world.features.surfaceFeatures;

import com.garnorio.nyctophobia.util.NTags;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class DeadCoralPatchFeature extends Feature<NoneFeatureConfiguration> {
    public DeadCoralPatchFeature(Codec<NoneFeatureConfiguration> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel worldGenLevel = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos().m_122190_(origin);

        // The Y range is fixed at 61 to 79 whatever the level's bounds, so reef floors outside
        // that band get no coral from this feature.
        for(int i = 61; i < 80; ++i) {
            mutable.m_122190_(origin);
            mutable.m_122184_(random.m_188503_(3) - random.m_188503_(3), 0, random.m_188503_(3) - random.m_188503_(3));
            mutable.m_142448_(i);
            // Only the path of the biome id is compared, and only as a substring, so a biome from
            // any namespace matches.
            if (worldGenLevel.m_8055_(mutable).m_60796_(worldGenLevel, mutable) && worldGenLevel.m_8055_(mutable.m_7494_()).m_60795_()
                    && worldGenLevel.m_204166_(mutable).m_203543_().get().m_135782_().m_135815_().contains("ancient_dead_coral_reef")) {
                // When this branch matches but the 1-in-7 roll fails, the loop moves to the next
                // height. The waterlogged branch is not tried for this position, because its
                // condition is only reached when this one is false.
                if(random.m_188503_(7) == 0){
                    BuiltInRegistries.f_256975_.m_203431_(NTags.DEAD_CORALS).flatMap(blocks -> blocks.m_213653_(random)).map(Holder::m_203334_).ifPresent((block) -> {
                        worldGenLevel.m_7731_(mutable.m_7494_(), block.m_49966_().m_61124_(BlockStateProperties.f_61362_, false), 2);
                    });
                    break;
                }
            }
            else if (worldGenLevel.m_8055_(mutable).m_60796_(worldGenLevel, mutable) && worldGenLevel.m_8055_(mutable.m_7494_()).m_60713_(Blocks.f_49990_)
                    && worldGenLevel.m_204166_(mutable).m_203543_().get().m_135782_().m_135815_().contains("ancient_dead_coral_reef")
                    && random.m_188499_()){
                BuiltInRegistries.f_256975_.m_203431_(NTags.DEAD_CORALS).flatMap(blocks -> blocks.m_213653_(random)).map(Holder::m_203334_).ifPresent((block) -> {
                    // Waterlogged because it replaces water.
                    worldGenLevel.m_7731_(mutable.m_7494_(), block.m_49966_().m_61124_(BlockStateProperties.f_61362_, true), 2);
                });
                break;
            }
        }
        // Returns true even if the loop ended without placing anything.
        return true;
    }
}

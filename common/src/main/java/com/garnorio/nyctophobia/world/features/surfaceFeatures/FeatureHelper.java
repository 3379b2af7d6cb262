package com.garnorio.nyctophobia.world.features.surfaceFeatures;

import com.garnorio.nyctophobia.init.NBiomes;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.TreeFeature;

/**
 * Site checks shared by the trees and the surface features.
 */
public final class FeatureHelper {
    private FeatureHelper() {
    }

    /** Whether the state is soil a plant can root in. */
    public static boolean canBePlaced(BlockState state) {
        return state.m_204336_(BlockTags.DIRT);
    }

    /** Whether the soil at pos can carry a trunk: soil, with room for the trunk's first block above it. */
    public static boolean canBePlaced(LevelAccessor level, BlockPos pos, BlockState state) {
        return canBePlaced(state) && TreeFeature.m_67267_(level, pos.m_7494_());
    }

    /** Whether the column of the given height from pos up is free for a trunk and inside the world. */
    public static boolean canGenerate(LevelAccessor level, BlockPos pos, int height) {
        if (pos.m_123342_() + height >= level.getMaxBuildHeight()) {
            return false;
        }
        for (int i = 0; i < height; i++) {
            if (!TreeFeature.m_67267_(level, pos.m_6630_(i))) {
                return false;
            }
        }
        return true;
    }

    /** Whether the biome is one of the mod's. */
    public static boolean isCorrectBiome(ResourceKey<Biome> biome) {
        return NBiomes.byPath().containsValue(biome);
    }
}

/*
 * Immutable record that bundles the level, generator, random source, origin and config, and hands
 * them to a feature's placement method as one argument.
 */
package com.garnorio.nyctophobia.world.features;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public record NPlaceContext<C>(
        WorldGenLevel level,
        ChunkGenerator generator,
        RandomSource random,
        BlockPos origin,
        C config
) {}

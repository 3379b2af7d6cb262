/*
 * Lets a feature carry one fixed config, given at construction, to its subclass's placement code.
 * The game's context entry point and the four-argument place both build a single NPlaceContext
 * holding this feature's own config. They then call the abstract place that each subclass
 * implements.
 */
package com.garnorio.nyctophobia.world.features;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public abstract class NFeature<C> extends Feature {
    protected final C config;

    protected NFeature(C config) {
        // The unit codec always decodes to this same config object, so serialized data cannot
        // select a different config.
        super(Codec.unit(config));
        this.config = config;
    }

    public C config() {
        return this.config;
    }

    public final boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return place(new NPlaceContext<>(level, generator, random, origin, this.config));
    }

    /** Feature's own entry point: places with this feature's config, not the context's. */
    @Override
    public final boolean m_142674_(FeaturePlaceContext context) {
        return place(context.level(), context.chunkGenerator(), context.random(), context.origin());
    }

    protected abstract boolean place(NPlaceContext<C> context);
}

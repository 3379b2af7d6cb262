/*
 * Base for features that need no config, passing Unit.INSTANCE up as their fixed config.
 */
package com.garnorio.nyctophobia.world.features;

import com.mojang.datafixers.util.Unit;
import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.levelgen.feature.Feature;

public abstract class NSimpleFeature extends NFeature<Unit> {
    /**
     * Each instance builds this once, and decoding with it always yields this feature itself.
     */
    private final MapCodec<? extends Feature> codec = MapCodec.unit(this);

    protected NSimpleFeature() {
        super(Unit.INSTANCE);
    }

    @Override
    public MapCodec<? extends Feature> codec() {
        return this.codec;
    }
}

/*
 * Holds the two block states a tree feature builds from, read and written by the codec below; the
 * spruce crown layers place leafState and the branches place woodState.
 */
package com.garnorio.nyctophobia.world.features.trees.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * The wood and leaves a spruce tree feature is built from.
 */
public class NTreeFeatureConfig implements FeatureConfiguration {
    /**
     * Both keys are required by fieldOf, so data lacking either fails to decode instead of taking
     * a default.
     */
    public static final Codec<NTreeFeatureConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BlockState.CODEC.fieldOf("wood_state").forGetter(config -> config.woodState),
            BlockState.CODEC.fieldOf("leaf_state").forGetter(config -> config.leafState)
    ).apply(instance, NTreeFeatureConfig::new));

    /**
     * Branches turn this state's axis to match their side when it has one.
     */
    public final BlockState woodState;
    public final BlockState leafState;

    public NTreeFeatureConfig(BlockState woodState, BlockState leafState) {
        this.woodState = woodState;
        this.leafState = leafState;
    }

    @Override
    public String toString() {
        return "{wood=" + woodState + ", leaves=" + leafState + "}";
    }
}

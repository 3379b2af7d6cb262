// Stand-in for Minecraft's SimpleRandomFeatureConfiguration (no registry serves Minecraft).
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record SimpleRandomFeatureConfiguration(HolderSet<PlacedFeature> features) implements FeatureConfiguration {
    /**
     * In this stub the codec is only a label; the game's codec reads the features field.
     */
    public static final Codec<SimpleRandomFeatureConfiguration> CODEC = new Codec<>("{features}");
}

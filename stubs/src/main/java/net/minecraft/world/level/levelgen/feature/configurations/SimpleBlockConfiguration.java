// Stand-in for Minecraft's SimpleBlockConfiguration (no registry serves Minecraft).
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record SimpleBlockConfiguration(BlockStateProvider toPlace) implements FeatureConfiguration {
    /**
     * In this stub the codec is made from a label alone; the game's codec reads the record's
     * to_place field.
     */
    public static final Codec<SimpleBlockConfiguration> CODEC = new Codec<>("{to_place}");
}

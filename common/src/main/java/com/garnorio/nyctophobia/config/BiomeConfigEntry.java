package com.garnorio.nyctophobia.config;

import com.garnorio.nyctophobia.config.annotations.Description;

import java.util.List;

/**
 * Whether one mod biome generates, and which vanilla biomes it takes the place of.
 */
public class BiomeConfigEntry {
    @Description("Whether this biome generates at all.")
    public boolean canGenerate = true;

    @Description("Biome ids this biome takes the place of; a bare name means the minecraft namespace.")
    public List<String> replaceableBiomes = List.of();

    public BiomeConfigEntry() {
    }

    public BiomeConfigEntry(boolean canGenerate, List<String> replaceableBiomes) {
        this.canGenerate = canGenerate;
        this.replaceableBiomes = replaceableBiomes;
    }
}

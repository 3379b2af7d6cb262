/*
 * Holds one mod biome's fog overlay settings as public fields, which Gson fills from the config
 * file and writes out when the defaults are saved. The no-argument constructor keeps the field
 * defaults; the four-argument one sets enabled, density, minY and maxY in that order.
 */
package com.garnorio.nyctophobia.config;

import com.garnorio.nyctophobia.config.annotations.Description;

/**
 * The fog overlay of one mod biome.
 */
public class BiomeFogConfigEntry {
    @Description("Whether the fog overlay closes in inside this biome.")
    public boolean enabled = true;

    @Description("How far the fog closes in: the overlay's distance factor, where 32 is clear and lower is thicker.")
    public float density = 1.0F;

    @Description("Lowest camera height the fog applies at.")
    public int minY = -64;

    @Description("Highest camera height the fog applies at.")
    public int maxY = 320;

    public BiomeFogConfigEntry() {
    }

    public BiomeFogConfigEntry(boolean enabled, float density, int minY, int maxY) {
        this.enabled = enabled;
        this.density = density;
        this.minY = minY;
        this.maxY = maxY;
    }
}

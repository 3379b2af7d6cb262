// Stand-in for Minecraft's Noises (no registry serves Minecraft): keys of vanilla noises the surface rules read.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * Defines only five of Minecraft's noise keys; their paths match Minecraft's, so SWAMP is
 * surface_swamp.
 */
public final class Noises {
    public static final ResourceKey<NormalNoise.NoiseParameters> SURFACE = create("surface");
    public static final ResourceKey<NormalNoise.NoiseParameters> f_189256_ = SURFACE;
    public static final ResourceKey<NormalNoise.NoiseParameters> SURFACE_SECONDARY = create("surface_secondary");
    public static final ResourceKey<NormalNoise.NoiseParameters> f_189258_ = SURFACE_SECONDARY;
    public static final ResourceKey<NormalNoise.NoiseParameters> SWAMP = create("surface_swamp");
    public static final ResourceKey<NormalNoise.NoiseParameters> f_189265_ = SWAMP;
    public static final ResourceKey<NormalNoise.NoiseParameters> GRAVEL = create("gravel");
    public static final ResourceKey<NormalNoise.NoiseParameters> f_189274_ = GRAVEL;
    public static final ResourceKey<NormalNoise.NoiseParameters> POWDER_SNOW = create("powder_snow");
    public static final ResourceKey<NormalNoise.NoiseParameters> f_189276_ = POWDER_SNOW;

    private Noises() {
    }

    private static ResourceKey<NormalNoise.NoiseParameters> create(String path) {
        return ResourceKey.create(Registries.NOISE, Identifier.withDefaultNamespace(path));
    }
}

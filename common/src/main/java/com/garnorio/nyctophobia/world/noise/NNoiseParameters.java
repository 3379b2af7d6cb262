package com.garnorio.nyctophobia.world.noise;

import com.garnorio.nyctophobia.data.NRegistryContext;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class NNoiseParameters {
    public static final ResourceKey<NormalNoise.NoiseParameters> HAUNTED_FOREST_NOISE = key("haunted_forest_noise");

    /**
     * This only builds the key nyctophobia:<path>. Nothing is added to a registry here.
     */
    private static ResourceKey<NormalNoise.NoiseParameters> key(String path){
        return ResourceKey.m_135785_(Registries.f_256865_, new ResourceLocation("nyctophobia", path));
    }

    /**
     * Adds the noise the haunted forest surface rules read.
     */
    public static void bootstrap(NRegistryContext<NormalNoise.NoiseParameters> context) {
        context.add(HAUNTED_FOREST_NOISE, new NormalNoise.NoiseParameters(-7, 1.0D, 1.0D, 0.5D));
    }

}

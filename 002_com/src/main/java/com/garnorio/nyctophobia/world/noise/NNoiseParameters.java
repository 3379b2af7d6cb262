package com.garnorio.nyctophobia.world.noise;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class NNoiseParameters {
    public static final ResourceKey<NormalNoise.NoiseParameters> HAUNTED_FOREST_NOISE = registerNoiseParameter("haunted_forest_noise");

    /**
     * This only builds the key nyctophobia:<string>. Nothing is added to a registry here.
     */
    private static ResourceKey<NormalNoise.NoiseParameters> registerNoiseParameter(String string){
        return ResourceKey.m_135785_(Registries.f_256865_, new ResourceLocation("nyctophobia", string));
    }

}

// Stand-in for Minecraft's NoneFeatureConfiguration (no registry serves Minecraft).
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

/**
 * One shared instance; the "none" toString is this stub's own.
 */
public final class NoneFeatureConfiguration implements FeatureConfiguration {
    public static final NoneFeatureConfiguration INSTANCE = new NoneFeatureConfiguration();
    public static final Codec<NoneFeatureConfiguration> CODEC = Codec.unit(INSTANCE);

    private NoneFeatureConfiguration() {
    }

    @Override
    public String toString() {
        return "none";
    }
}

// Stand-in for Minecraft's HugeMushroomFeatureConfiguration (no registry serves Minecraft); the plain and obfuscated
// field names hold the same objects.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/**
 * Holds a cap provider, a stem provider and a foliage radius; the readable toString is this stub's
 * own, since Minecraft's class defines none.
 */
public class HugeMushroomFeatureConfiguration implements FeatureConfiguration {
    public static final Codec<HugeMushroomFeatureConfiguration> CODEC = new Codec<>("{cap_provider, stem_provider, foliage_radius}");

    public final BlockStateProvider capProvider;
    public final BlockStateProvider f_67740_;
    public final BlockStateProvider stemProvider;
    public final BlockStateProvider f_67741_;
    public final int foliageRadius;
    public final int f_67742_;

    public HugeMushroomFeatureConfiguration(BlockStateProvider capProvider, BlockStateProvider stemProvider, int foliageRadius) {
        this.capProvider = capProvider;
        this.f_67740_ = capProvider;
        this.stemProvider = stemProvider;
        this.f_67741_ = stemProvider;
        this.foliageRadius = foliageRadius;
        this.f_67742_ = foliageRadius;
    }

    @Override
    public String toString() {
        return "{cap=" + capProvider + ", stem=" + stemProvider + ", radius=" + foliageRadius + "}";
    }
}

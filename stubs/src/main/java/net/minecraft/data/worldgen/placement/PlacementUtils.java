// Stand-in for Minecraft's PlacementUtils (no registry serves Minecraft): vanilla placed-feature keys and inline placing.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public final class PlacementUtils {
    private PlacementUtils() {
    }

    /**
     * Unlike Minecraft's, this also records the key, so a VanillaRegistries lookup gives a
     * reference holding no value.
     */
    public static ResourceKey<PlacedFeature> createKey(String path) {
        return VanillaRegistries.declare(Registries.PLACED_FEATURE, path);
    }

    public static Holder<PlacedFeature> inlinePlaced(Holder<ConfiguredFeature<?, ?>> feature, PlacementModifier... modifiers) {
        return Holder.direct(new PlacedFeature(feature, List.of(modifiers)));
    }
}

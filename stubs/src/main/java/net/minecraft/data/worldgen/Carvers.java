// Stand-in for Minecraft's Carvers (no registry serves Minecraft): the vanilla carver keys.
package net.minecraft.data.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;

/**
 * Declared, so VanillaRegistries.lookup resolves each to a value-less reference.
 */
public final class Carvers {
    public static final ResourceKey<ConfiguredWorldCarver<?>> CAVE = VanillaRegistries.declare(Registries.CONFIGURED_CARVER, "cave");
    public static final ResourceKey<ConfiguredWorldCarver<?>> CANYON = VanillaRegistries.declare(Registries.CONFIGURED_CARVER, "canyon");

    private Carvers() {
    }
}

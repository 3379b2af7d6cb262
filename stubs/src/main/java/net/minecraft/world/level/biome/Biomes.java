// Stand-in for Minecraft's Biomes (no registry serves Minecraft): the vanilla overworld biome keys the stand-in
// host's biome registry and TerraBlender's vanilla points hold.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Biomes {
    /**
     * Minecraft's Biomes has no such list; it is declared before the keys because each create call
     * appends to it while the class initializes.
     */
    private static final List<ResourceKey<Biome>> ALL = new ArrayList<>();

    public static final ResourceKey<Biome> PLAINS = create("plains");
    public static final ResourceKey<Biome> FOREST = create("forest");
    public static final ResourceKey<Biome> BIRCH_FOREST = create("birch_forest");
    public static final ResourceKey<Biome> DARK_FOREST = create("dark_forest");
    public static final ResourceKey<Biome> TAIGA = create("taiga");
    public static final ResourceKey<Biome> OLD_GROWTH_SPRUCE_TAIGA = create("old_growth_spruce_taiga");
    public static final ResourceKey<Biome> OLD_GROWTH_PINE_TAIGA = create("old_growth_pine_taiga");
    public static final ResourceKey<Biome> SWAMP = create("swamp");
    public static final ResourceKey<Biome> MANGROVE_SWAMP = create("mangrove_swamp");
    public static final ResourceKey<Biome> SAVANNA = create("savanna");
    public static final ResourceKey<Biome> DESERT = create("desert");
    public static final ResourceKey<Biome> OCEAN = create("ocean");
    public static final ResourceKey<Biome> WARM_OCEAN = create("warm_ocean");
    public static final ResourceKey<Biome> f_48166_ = WARM_OCEAN;
    public static final ResourceKey<Biome> LUKEWARM_OCEAN = create("lukewarm_ocean");

    private Biomes() {
    }

    private static ResourceKey<Biome> create(String path) {
        ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(path));
        ALL.add(key);
        return key;
    }

    public static List<ResourceKey<Biome>> all() {
        return List.copyOf(ALL);
    }
}

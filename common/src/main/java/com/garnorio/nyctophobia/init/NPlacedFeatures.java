/*
 * Declares the placed feature keys that the biomes use and, in bootstrap, ties each one to a
 * configured feature from NConfiguredFeatures with a per-chunk count and a heightmap. Every entry
 * goes through one helper, so all entries share the same modifier chain and differ only in count
 * and surface. bootstrap must run after the NConfiguredFeatures bootstrap, because each entry
 * refers to a configured feature key added there.
 */
package com.garnorio.nyctophobia.init;

import com.garnorio.nyctophobia.data.NRegistryContext;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * The placed features the biome factories name: how many of each configured feature a chunk gets, and where.
 */
public class NPlacedFeatures {
    /**
     * Most paths mirror the configured feature paths, which causes no clash because placed and
     * configured features live in separate registries. marsh_candle and the two reef vegetation
     * keys point at differently named configured features.
     */
    public static final ResourceKey<PlacedFeature> HAUNTED_FOREST_TREES_PLACED = key("haunted_forest_trees");
    public static final ResourceKey<PlacedFeature> ERODED_HAUNTED_FOREST_TREES_PLACED = key("eroded_haunted_forest_trees");
    public static final ResourceKey<PlacedFeature> BURNT_FOREST_TREES_PLACED = key("burnt_forest_trees");
    public static final ResourceKey<PlacedFeature> BURNT_LICHEN_FEATURE = key("burnt_lichen");
    public static final ResourceKey<PlacedFeature> COBWEB_FEATURE = key("cobweb");
    public static final ResourceKey<PlacedFeature> BUSH_FEATURE = key("bush");
    public static final ResourceKey<PlacedFeature> MOSS_CARPET_FEATURE = key("moss_carpet");
    public static final ResourceKey<PlacedFeature> SOUL_LIGHT_FEATURE = key("soul_light");
    public static final ResourceKey<PlacedFeature> FALLEN_TREE_FEATURE = key("fallen_tree");
    public static final ResourceKey<PlacedFeature> MARSH_POOL_PLACED = key("marsh_pool");
    public static final ResourceKey<PlacedFeature> MARSH_ROOTS_PLACED = key("marsh_roots");
    public static final ResourceKey<PlacedFeature> MARSH_THICKET_PLACED = key("marsh_thicket");
    public static final ResourceKey<PlacedFeature> MARSH_CANDLE_FEATURE = key("marsh_candle");
    public static final ResourceKey<PlacedFeature> ANCIENT_DEAD_REEF_VEGETATION_PLACED = key("ancient_dead_reef_vegetation");
    public static final ResourceKey<PlacedFeature> ANCIENT_DEAD_REEF_WATER_VEGETATION_PLACED = key("ancient_dead_reef_water_vegetation");
    public static final ResourceKey<PlacedFeature> DEAD_CORAL_PATCH_FEATURE = key("dead_coral_patch");

    private static ResourceKey<PlacedFeature> key(String path) {
        return ResourceKey.create(Registries.PLACED_FEATURE, new ResourceLocation("nyctophobia", path));
    }

    /**
     * OCEAN_FLOOR ignores water, so a feature placed with it sits on the bed. WORLD_SURFACE_WG
     * counts water, so a feature placed with it over water sits on top of the water.
     */
    public static void bootstrap(NRegistryContext<PlacedFeature> context) {
        // Eight tries per chunk; each try that survives the biome filter then picks one of the
        // nine straight spruces through the selector.
        add(context, HAUNTED_FOREST_TREES_PLACED, NConfiguredFeatures.HAUNTED_FOREST_TREES, 8, Heightmap.Types.OCEAN_FLOOR);
        add(context, ERODED_HAUNTED_FOREST_TREES_PLACED, NConfiguredFeatures.ERODED_HAUNTED_FOREST_TREES, 4, Heightmap.Types.OCEAN_FLOOR);
        add(context, BURNT_FOREST_TREES_PLACED, NConfiguredFeatures.BURNT_FOREST_TREES, 6, Heightmap.Types.OCEAN_FLOOR);
        add(context, BURNT_LICHEN_FEATURE, NConfiguredFeatures.BURNT_LICHEN, 4, Heightmap.Types.WORLD_SURFACE_WG);
        add(context, COBWEB_FEATURE, NConfiguredFeatures.COBWEB, 2, Heightmap.Types.WORLD_SURFACE_WG);
        add(context, BUSH_FEATURE, NConfiguredFeatures.BUSH, 3, Heightmap.Types.WORLD_SURFACE_WG);
        add(context, MOSS_CARPET_FEATURE, NConfiguredFeatures.MOSS_CARPET, 3, Heightmap.Types.WORLD_SURFACE_WG);
        add(context, SOUL_LIGHT_FEATURE, NConfiguredFeatures.SOUL_LIGHT, 2, Heightmap.Types.WORLD_SURFACE_WG);
        add(context, FALLEN_TREE_FEATURE, NConfiguredFeatures.FALLEN_TREE, 1, Heightmap.Types.WORLD_SURFACE_WG);
        add(context, MARSH_POOL_PLACED, NConfiguredFeatures.MARSH_POOL, 2, Heightmap.Types.OCEAN_FLOOR);
        add(context, MARSH_ROOTS_PLACED, NConfiguredFeatures.MARSH_ROOTS, 2, Heightmap.Types.OCEAN_FLOOR);
        add(context, MARSH_THICKET_PLACED, NConfiguredFeatures.MARSH_THICKET, 2, Heightmap.Types.OCEAN_FLOOR);
        // The floating candle uses the world surface so it lands on top of the marsh water rather
        // than at its bottom.
        add(context, MARSH_CANDLE_FEATURE, NConfiguredFeatures.FLOATING_CANDLE, 1, Heightmap.Types.WORLD_SURFACE_WG);
        add(context, ANCIENT_DEAD_REEF_VEGETATION_PLACED, NConfiguredFeatures.DEAD_CORAL_CLAW, 3, Heightmap.Types.WORLD_SURFACE_WG);
        // The same claw feature is placed under two keys, three tries on the world surface and six
        // on the ocean floor, so a biome can list either placement or both.
        add(context, ANCIENT_DEAD_REEF_WATER_VEGETATION_PLACED, NConfiguredFeatures.DEAD_CORAL_CLAW, 6, Heightmap.Types.OCEAN_FLOOR);
        add(context, DEAD_CORAL_PATCH_FEATURE, NConfiguredFeatures.DEAD_CORAL_PATCH, 4, Heightmap.Types.OCEAN_FLOOR);
    }

    /** count tries a chunk, each at a random column, on the given surface, only in a biome that lists the feature. */
    private static void add(NRegistryContext<PlacedFeature> context, ResourceKey<PlacedFeature> key,
                            ResourceKey<ConfiguredFeature<?, ?>> feature, int count, Heightmap.Types surface) {
        // The order of the chain matters. Spreading after counting gives each try its own column,
        // and filtering last checks the biome at the final position. With a count of 8, eight
        // positions are made, and only those whose biome lists this feature remain. context.ref
        // names the configured feature by key, so the configured feature bootstrap must already
        // have added that key.
        context.add(key, new PlacedFeature(context.ref(feature), List.of(
                CountPlacement.of(count), InSquarePlacement.spread(), HeightmapPlacement.onHeightmap(surface), BiomeFilter.biome())));
    }
}

/*
 * Declares one biome key per mod biome under the nyctophobia namespace and records each by its
 * path, so other code can walk them in declaration order. The keys are created during class
 * initialization, in the textual order of the fields. bootstrap builds six of the seven keyed
 * biomes by calling each one's factory with the shared context and adding the result under the
 * matching key.
 */
package com.garnorio.nyctophobia.init;

import com.garnorio.nyctophobia.data.NRegistryContext;
import com.garnorio.nyctophobia.world.biomes.AncientDeadCoralReef;
import com.garnorio.nyctophobia.world.biomes.BurntForest;
import com.garnorio.nyctophobia.world.biomes.HauntedForestBiomes;
import com.garnorio.nyctophobia.world.biomes.Marshlands;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

/**
 * The mod's biome keys, and the bootstrap that builds each biome from its factory.
 */
public class NBiomes {
    /**
     * Declared before the key fields because static initializers run top to bottom. If it were
     * placed after them, register would put into a null map and class loading would fail.
     */
    private static final Map<String, ResourceKey<Biome>> BY_PATH = new LinkedHashMap<>();

    public static final ResourceKey<Biome> BURNT_FOREST_KEY = register("burnt_forest");
    public static final ResourceKey<Biome> MARSHLANDS_KEY = register("marshlands");
    public static final ResourceKey<Biome> ANCIENT_DEAD_CORAL_REEF_KEY = register("ancient_dead_coral_reef");
    public static final ResourceKey<Biome> HAUNTED_FOREST_KEY = register("haunted_forest");
    public static final ResourceKey<Biome> HAUNTED_LAKES_KEY = register("haunted_lakes");
    public static final ResourceKey<Biome> ERODED_HAUNTED_FOREST_KEY = register("eroded_haunted_forest");
    /** Named by the surface rules; no factory builds it yet. */
    public static final ResourceKey<Biome> DEEP_DARK_FOREST = register("deep_dark_forest");

    /**
     * Builds the key for nyctophobia:path and records it under path. If a path were repeated, the
     * later key would replace the earlier map entry, although both fields would still hold keys.
     */
    private static ResourceKey<Biome> register(String path) {
        ResourceKey<Biome> key = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("nyctophobia", path));
        BY_PATH.put(path, key);
        return key;
    }

    /** Every mod biome key by its path, in declaration order. */
    public static Map<String, ResourceKey<Biome>> byPath() {
        return BY_PATH;
    }

    /**
     * Each factory receives the context as well as producing the value. A factory that looks up
     * placed features therefore relies on NPlacedFeatures having been bootstrapped earlier in the
     * same provider run.
     */
    public static void bootstrap(NRegistryContext<Biome> context) {
        context.add(BURNT_FOREST_KEY, BurntForest.createBurntForest(context));
        context.add(MARSHLANDS_KEY, Marshlands.createMarshlands(context));
        context.add(ANCIENT_DEAD_CORAL_REEF_KEY, AncientDeadCoralReef.createAncientDeadCoralReef(context));
        context.add(HAUNTED_FOREST_KEY, HauntedForestBiomes.createHauntedForest(context));
        context.add(HAUNTED_LAKES_KEY, HauntedForestBiomes.createHauntedLakes(context));
        context.add(ERODED_HAUNTED_FOREST_KEY, HauntedForestBiomes.createErodedHauntedForest(context));
    }
}

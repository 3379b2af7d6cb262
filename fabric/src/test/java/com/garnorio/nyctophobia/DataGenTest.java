/*
 * Starts a Fabric host, then runs the mod's data generator entry point on a FabricDataGenerator
 * and inspects what it wrote, keyed by resource key. The first test expects six biomes whose mod
 * placed features are all bound holders, plus the haunted forest noise entry. The second builds a
 * bootstrap context backed by an empty entries set. It shows that building a biome whose placed
 * features were never registered throws an error naming the missing key.
 */
package com.garnorio.nyctophobia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.nyctophobia.data.NDataGen;
import com.garnorio.nyctophobia.data.NRegistryContext;
import com.garnorio.nyctophobia.world.biomes.HauntedForestBiomes;
import com.garnorio.nyctophobia.world.noise.NNoiseParameters;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.host.FabricHost;

/** The data generator runs every bootstrap and emits their entries. */
class DataGenTest {
    @BeforeAll
    static void start(@TempDir Path gameDir) throws Exception {
        new FabricHost(new PrintStream(OutputStream.nullOutputStream()), gameDir);
    }

    @Test
    void emitsAllSixBiomesWithEveryModPlacedFeatureResolved() {
        FabricDataGenerator generator = new FabricDataGenerator();
        new NDataGen().onInitializeDataGenerator(generator);
        Map<ResourceKey<?>, Object> written = generator.run().written();

        // Only entries whose key belongs to the biome registry are kept, so casting their values
        // to Biome holds.
        List<Biome> biomes = written.entrySet().stream().filter(entry -> entry.getKey().registry().equals(Registries.BIOME.location()))
                .map(entry -> (Biome) entry.getValue()).toList();
        assertEquals(6, biomes.size());
        for (Biome biome : biomes) {
            // Features from every generation step are flattened and filtered to the nyctophobia
            // namespace; orElseThrow fails the test for any holder without a key.
            biome.generationSettings().features().values().stream().flatMap(List::stream)
                    .filter(feature -> feature.unwrapKey().orElseThrow().location().getNamespace().equals("nyctophobia"))
                    .forEach(feature -> assertTrue(((Holder.Reference<?>) feature).isBound(), feature::toString));
        }
        assertTrue(written.containsKey(NNoiseParameters.HAUNTED_FOREST_NOISE));
    }

    @Test
    void aBiomeNamingAPlacedFeatureNoBootstrapAddedFailsLoudly() {
        // The entries start empty, so no placed feature is registered.
        FabricDynamicRegistryProvider.Entries entries = new FabricDynamicRegistryProvider.Entries();
        // The context only registers into and looks up from that empty set, so any mod key the
        // biome asks for is missing.
        NRegistryContext<Biome> context = new NRegistryContext<>(new BootstrapContext<Biome>() {
            @Override
            public Holder.Reference<Biome> register(ResourceKey<Biome> key, Biome value) {
                return entries.add(key, value);
            }

            @Override
            public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
                return entries.getLookup(registryKey);
            }
        });
        IllegalStateException missing = assertThrows(IllegalStateException.class, () -> HauntedForestBiomes.createHauntedForest(context));
        // The message names the missing key nyctophobia:haunted_forest_trees.
        assertTrue(missing.getMessage().contains("nyctophobia:haunted_forest_trees"), missing.getMessage());
    }
}

/*
 * Generates the mod's worldgen data during Fabric data generation. configure runs four bootstraps
 * in a fixed order: noise parameters, configured features, placed features, then biomes. Each
 * bootstrap gets its own context built by context(), which sends registrations into the provider's
 * Entries and answers lookups from the entries' lookup for the requested registry.
 */
package com.garnorio.nyctophobia.data;

import com.garnorio.nyctophobia.init.NBiomes;
import com.garnorio.nyctophobia.init.NConfiguredFeatures;
import com.garnorio.nyctophobia.init.NPlacedFeatures;
import com.garnorio.nyctophobia.world.noise.NNoiseParameters;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

/**
 * Emits the mod's worldgen entries by running each registry's bootstrap over the provider's entries.
 */
public class NDynamicRegistryProvider extends FabricDynamicRegistryProvider {
    public NDynamicRegistryProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void configure(HolderLookup.Provider registries, Entries entries) {
        // Each bootstrap looks up entries the ones before it added, so the order is part of the run.
        NNoiseParameters.bootstrap(context(entries));
        NConfiguredFeatures.bootstrap(context(entries));
        NPlacedFeatures.bootstrap(context(entries));
        NBiomes.bootstrap(context(entries));
    }

    /**
     * T is inferred from the bootstrap that receives the result. register returns the reference
     * that Entries.add gives back, so a bootstrap can keep it. lookup returns the Entries lookup
     * for the requested registry, which is how placed features and biomes reach keys that an
     * earlier bootstrap added.
     */
    private static <T> NRegistryContext<T> context(Entries entries) {
        return new NRegistryContext<>(new BootstrapContext<T>() {
            @Override
            public Holder.Reference<T> register(ResourceKey<T> key, T value) {
                return entries.add(key, value);
            }

            @Override
            public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
                return entries.getLookup(registryKey);
            }
        });
    }

    @Override
    public String getName() {
        return "Nyctophobia worldgen";
    }
}

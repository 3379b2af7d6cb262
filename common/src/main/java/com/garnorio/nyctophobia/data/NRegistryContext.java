/*
 * Wraps a worldgen bootstrap context so data-generation code can register entries of one registry
 * type T and resolve holders from any registry. Registration goes through add, and lookups go
 * through ref or the two getter shortcuts. All of them read the same wrapped context.
 */
package com.garnorio.nyctophobia.data;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class NRegistryContext<T> {
    private final BootstrapContext<T> context;

    public NRegistryContext(BootstrapContext<T> context) {
        this.context = context;
    }

    /**
     * Returns the holder the context creates, so later entries can reference this value.
     */
    public Holder<T> add(ResourceKey<T> key, T value) {
        return context.register(key, value);
    }

    /**
     * Finds the lookup for the key's own registry, so it can fetch values outside T. getOrThrow
     * throws when the key is not registered.
     */
    public <R> Holder<R> ref(ResourceKey<R> key) {
        return context.lookup(key.registryKey())
            .getOrThrow(key);
    }

    public HolderGetter<PlacedFeature> placedFeatures() {
        return context.lookup(Registries.PLACED_FEATURE);
    }

    public HolderGetter<ConfiguredWorldCarver<?>> configuredCarvers() {
        return context.lookup(Registries.CONFIGURED_CARVER);
    }
}

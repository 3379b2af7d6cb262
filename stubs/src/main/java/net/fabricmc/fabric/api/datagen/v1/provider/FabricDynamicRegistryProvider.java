// Stand-in for Fabric API's FabricDynamicRegistryProvider (Fabric API is not served): the provider adds worldgen
// entries through Entries, whose lookups see the entries added so far and the vanilla keys; each entry is written.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.resources.ResourceKey;

public abstract class FabricDynamicRegistryProvider {
    private final FabricDataOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public FabricDynamicRegistryProvider(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registries = registries;
    }

    protected abstract void configure(HolderLookup.Provider registries, Entries entries);

    public abstract String getName();

    public void run() {
        Entries entries = new Entries();
        configure(registries.join(), entries);
        // Entries reach the output as plain objects by key, unlike Fabric, which encodes each
        // through its codec into a JSON file and runs asynchronously.
        entries.added.forEach(output::write);
    }

    public static final class Entries {
        private final Map<ResourceKey<?>, Object> added = new LinkedHashMap<>();
        private final Map<ResourceKey<?>, Holder.Reference<?>> holders = new HashMap<>();

        public <T> Holder.Reference<T> add(ResourceKey<T> key, T value) {
            if (added.putIfAbsent(key, value) != null) {
                throw new IllegalStateException("Duplicate entry " + key);
            }
            Holder.Reference<T> holder = new Holder.Reference<>(key, value);
            holders.put(key, holder);
            return holder;
        }

        @SuppressWarnings("unchecked")
        public <T> HolderGetter<T> getLookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
            HolderGetter<T> vanilla = VanillaRegistries.lookup((ResourceKey<? extends Registry<T>>) registryKey);
            return key -> {
                Holder.Reference<?> own = holders.get(key);
                return own != null ? Optional.of((Holder.Reference<T>) own) : vanilla.get(key);
            };
        }
    }
}

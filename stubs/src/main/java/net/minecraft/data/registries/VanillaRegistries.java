// Stand-in for Minecraft's VanillaRegistries (no registry serves Minecraft): the vanilla worldgen keys the stand-ins
// declare; a lookup hands back a reference for each declared key (its value is vanilla data that is not modelled).
package net.minecraft.data.registries;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class VanillaRegistries {
    private static final Map<ResourceKey<?>, Set<ResourceKey<?>>> DECLARED = new HashMap<>();

    private VanillaRegistries() {
    }

    public static <T> ResourceKey<T> declare(ResourceKey<? extends Registry<T>> registry, String path) {
        ResourceKey<T> key = ResourceKey.create(registry, Identifier.withDefaultNamespace(path));
        DECLARED.computeIfAbsent(registry, r -> new HashSet<>()).add(key);
        return key;
    }

    public static <T> HolderGetter<T> lookup(ResourceKey<? extends Registry<T>> registry) {
        return key -> DECLARED.getOrDefault(registry, Set.of()).contains(key)
                ? Optional.of(new Holder.Reference<>(key, null)) : Optional.empty();
    }
}

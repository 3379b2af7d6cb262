// Stand-in for Minecraft's Registry (no registry serves Minecraft): a map of keys to entries, with tags read from
// data/<namespace>/tags/<registry>/<tag>.json on the class path.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> implements HolderGetter<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, Optional<HolderSet.Named<T>>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        registry.add(ResourceKey.create(registry.key, id), value);
        return value;
    }

    public Holder.Reference<T> add(ResourceKey<T> entryKey, T value) {
        if (byKey.containsKey(entryKey)) {
            throw new IllegalStateException("Duplicate registration of " + entryKey);
        }
        Holder.Reference<T> holder = new Holder.Reference<>(entryKey, value);
        byKey.put(entryKey, holder);
        byValue.put(value, holder);
        return holder;
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
        return Optional.ofNullable(byKey.get(entryKey));
    }

    public T getValue(Identifier id) {
        Holder.Reference<T> holder = byKey.get(ResourceKey.create(key, id));
        return holder == null ? null : holder.value();
    }

    public Identifier getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    public Holder.Reference<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        if (holder == null) {
            throw new IllegalStateException("Not registered in " + key.location() + ": " + value);
        }
        return holder;
    }

    public boolean containsKey(ResourceKey<T> entryKey) {
        return byKey.containsKey(entryKey);
    }

    public boolean m_142003_(ResourceKey<T> entryKey) {
        return containsKey(entryKey);
    }

    public Set<ResourceKey<T>> registryKeySet() {
        return Collections.unmodifiableSet(byKey.keySet());
    }

    public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
        // This stub loads a tag the first time it is asked for and caches the result, absent ones
        // included; Minecraft binds every tag from data packs during reload.
        return tags.computeIfAbsent(tag, this::loadTag);
    }

    public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) {
        return getTag(tag);
    }

    private Optional<HolderSet.Named<T>> loadTag(TagKey<T> tag) {
        String file = "data/" + tag.location().getNamespace() + "/tags/" + key.location().getPath() + "/" + tag.location().getPath() + ".json";
        List<Holder<T>> members = new ArrayList<>();
        boolean found = false;
        try {
            // This stub merges every matching file on the class path and ignores any "replace"
            // flag; in Minecraft, replace drops entries from earlier files.
            for (URL url : Collections.list(Registry.class.getClassLoader().getResources(file))) {
                found = true;
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        // Each entry must be a plain string here; Minecraft also accepts objects
                        // with an id and a required flag.
                        String id = value.getAsString();
                        if (id.startsWith("#")) {
                            getTag(TagKey.create(key, Identifier.parse(id.substring(1)))).ifPresent(set -> members.addAll(set.contents()));
                        } else {
                            members.add(get(ResourceKey.create(key, Identifier.parse(id)))
                                    .orElseThrow(() -> new IllegalStateException("Unknown entry " + id + " in tag " + tag)));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found ? Optional.of(new HolderSet.Named<>(members)) : Optional.empty();
    }
}

// Stand-in for Fabric API's FabricDataOutput (Fabric API is not served): keeps what the providers write, by key.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public final class FabricDataOutput {
    private final Map<ResourceKey<?>, Object> written = new LinkedHashMap<>();

    public void write(ResourceKey<?> key, Object value) {
        if (written.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate data file " + key);
        }
    }

    public Map<ResourceKey<?>, Object> written() {
        return written;
    }
}

// Stand-in for Forge's RegisterEvent (Forge is not served): posted once per registry while it takes entries.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final Registry<?> registry;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, Registry<?> registry) {
        this.registryKey = registryKey;
        this.registry = registry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registryKey;
    }

    /**
     * Returns the registered value, or null for another registry's key; Forge's register returns
     * nothing.
     */
    @SuppressWarnings("unchecked")
    public <T> T register(ResourceKey<? extends Registry<? super T>> key, Identifier id, Supplier<T> value) {
        if (!key.equals(registryKey)) {
            return null;
        }
        return Registry.register((Registry<Object>) registry, id, value.get());
    }
}

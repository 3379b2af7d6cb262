// Stand-in for Forge's IForgeRegistry (Forge is not served): names the vanilla registry it wraps.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

@FunctionalInterface
public interface IForgeRegistry<T> {
    ResourceKey<Registry<T>> getRegistryKey();
}

// Stand-in for TerraBlender's ModifiedVanillaOverworldBuilder (TerraBlender is not served): biome swaps over vanilla's points.
package terrablender.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public final class ModifiedVanillaOverworldBuilder {
    private final Map<ResourceKey<Biome>, ResourceKey<Biome>> replacements = new LinkedHashMap<>();

    public void replaceBiome(ResourceKey<Biome> from, ResourceKey<Biome> to) {
        replacements.put(from, to);
    }

    ResourceKey<Biome> biomeAt(ResourceKey<Biome> vanilla) {
        return replacements.getOrDefault(vanilla, vanilla);
    }
}

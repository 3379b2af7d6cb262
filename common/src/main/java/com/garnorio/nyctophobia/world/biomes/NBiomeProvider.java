/*
 * Defines a TerraBlender overworld region whose climate layout copies the vanilla overworld,
 * except that each mod biome enabled in the loaded config takes over the slots of the host biomes
 * listed for it. Config entries are looked up by the same biome path that NBiomes.byPath()
 * supplies, so Nyctophobia.config must be populated before TerraBlender calls addBiomes. Bad host
 * ids are logged and skipped, and region setup carries on.
 */
package com.garnorio.nyctophobia.world.biomes;

import com.garnorio.nyctophobia.Nyctophobia;
import com.garnorio.nyctophobia.config.BiomeConfigEntry;
import com.garnorio.nyctophobia.init.NBiomes;
import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.Region;
import terrablender.api.RegionType;

public class NBiomeProvider extends Region {

    public NBiomeProvider(ResourceLocation name, int weight) {
        super(name, RegionType.OVERWORLD, weight);
    }

    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        // Each enabled biome replaces every host that passes both checks below; a biome with no
        // config entry, or with canGenerate false, gets no slots in this region.
        addModifiedVanillaOverworldBiomes(mapper, builder ->
                NBiomes.byPath().forEach((path, biome) -> {
                    BiomeConfigEntry entry = Nyctophobia.config.biomeConfigEntries.get(path);
                    if (entry == null || !entry.canGenerate)
                        return;

                    for (String host : entry.replaceableBiomes) {
                        ResourceLocation hostId = hostId(host);
                        if (hostId == null) {
                            Nyctophobia.LOGGER.error("Malformed biome id \"" + host + "\" configured for " + path + ", skipping it.");
                            continue;
                        }
                        // The key is checked against the live biome registry because a well-formed
                        // id can still name a biome that nothing has registered.
                        ResourceKey<Biome> hostKey = ResourceKey.m_135785_(Registries.f_256952_, hostId);
                        if (!registry.m_142003_(hostKey)) {
                            Nyctophobia.LOGGER.error("Unknown biome \"" + hostId + "\" configured for " + path + ", skipping it.");
                            continue;
                        }
                        builder.replaceBiome(hostKey, biome);
                    }
                }));
    }

    /**
     * Adds the minecraft namespace when the id has none, so "dark_forest" becomes
     * "minecraft:dark_forest" while "mymod:x" is kept as written; the parser returns null for
     * malformed text, which addBiomes logs and skips.
     */
    private static ResourceLocation hostId(String host) {
        return ResourceLocation.m_135820_(host.indexOf(':') < 0 ? "minecraft:" + host : host);
    }
}

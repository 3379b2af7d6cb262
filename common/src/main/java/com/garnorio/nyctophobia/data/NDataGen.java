/*
 * Fabric data-generation entrypoint that creates one pack and adds a single provider,
 * NDynamicRegistryProvider, whose output goes into that pack.
 */
package com.garnorio.nyctophobia.data;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Generates the datapack for registries.
 */
public class NDataGen implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator gen) {
        final FabricDataGenerator.Pack pack = gen.createPack();

        pack.addProvider(NDynamicRegistryProvider::new);
    }
}

/*
 * Forge entry point for the mod: the constructor runs shared initialization, attaches three
 * deferred registers to the mod event bus, and listens for common setup to run the TerraBlender
 * hook.
 */
package com.garnorio.nyctophobia.forge;

import com.garnorio.nyctophobia.Nyctophobia;
import com.garnorio.nyctophobia.platform.forge.RegistryHelperImpl;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("nyctophobia")
public class NyctophobiaForge {
    public NyctophobiaForge() {
        final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Run our common setup.
        Nyctophobia.init();

        // Register the Forge deferred registers on the mod bus.
        RegistryHelperImpl.FEATURES.register(modBus);
        RegistryHelperImpl.TRUNK_PLACER_TYPES.register(modBus);
        RegistryHelperImpl.STRUCTURE_TYPES.register(modBus);

        modBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the hook on the main thread after the parallel setup stage, not on a
        // setup worker thread.
        event.enqueueWork(Nyctophobia::onTerraBlenderInit);
    }
}

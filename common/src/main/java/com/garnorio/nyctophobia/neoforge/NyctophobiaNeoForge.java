/*
 * Loader entry point that runs the shared init, attaches the three deferred registers to the mod
 * event bus so their entries get registered, and defers the TerraBlender hook to common setup.
 */
package com.garnorio.nyctophobia.neoforge;

import com.garnorio.nyctophobia.Nyctophobia;
import com.garnorio.nyctophobia.platform.neoforge.RegistryHelperImpl;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod("nyctophobia")
public class NyctophobiaNeoForge {
	public NyctophobiaNeoForge(IEventBus modBus) {
		Nyctophobia.init();
		RegistryHelperImpl.FEATURES.register(modBus);
		RegistryHelperImpl.TRUNK_PLACER_TYPES.register(modBus);
		RegistryHelperImpl.STRUCTURE_TYPES.register(modBus);
		modBus.addListener(this::commonSetup);
	}

	private void commonSetup(FMLCommonSetupEvent event) {
		// enqueueWork runs the hook on the main thread after parallel setup finishes.
		event.enqueueWork(Nyctophobia::onTerraBlenderInit);
	}
}

package com.garnorio.nyctophobia.fabric;

import com.garnorio.nyctophobia.Nyctophobia;

import net.fabricmc.api.ModInitializer;

import terrablender.api.TerraBlenderApi;

/**
 * Fabric mod entrypoint, delegating to the loader-agnostic {@link Nyctophobia}
 * initialization.
 */
public class NyctophobiaFabric implements ModInitializer, TerraBlenderApi {

    @Override
    public void onInitialize() {
        // Runs the shared setup; TerraBlender-specific work is deferred to its own callback below.
        Nyctophobia.init();
    }

    /**
     * Called by TerraBlender once it has initialized, delegating to
     * {@link Nyctophobia#onTerraBlenderInit()}.
     */
    @Override
    public void onTerraBlenderInitialized() {
        Nyctophobia.onTerraBlenderInit();
    }
}

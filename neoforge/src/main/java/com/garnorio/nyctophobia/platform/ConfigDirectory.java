package com.garnorio.nyctophobia.platform;

import com.garnorio.nyctophobia.platform.neoforge.ConfigDirectoryImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.nio.file.Path;

public class ConfigDirectory {

    /**
     * Architectury swaps this for the platform implementation. The body delegates straight to the
     * NeoForge one.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static Path getConfigDirectory() {
        return ConfigDirectoryImpl.getConfigDirectory();
    }

}

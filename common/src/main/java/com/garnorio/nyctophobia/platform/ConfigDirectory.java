/*
 * Returns the config directory path by passing straight to ConfigDirectoryImpl, which reads
 * FMLPaths.CONFIGDIR.
 */
package com.garnorio.nyctophobia.platform;

import com.garnorio.nyctophobia.platform.forge.ConfigDirectoryImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.nio.file.Path;

public class ConfigDirectory {

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static Path getConfigDirectory() {
        return ConfigDirectoryImpl.getConfigDirectory();
    }

}

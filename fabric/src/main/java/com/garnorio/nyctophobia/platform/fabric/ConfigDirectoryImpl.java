/*
 * Returns the config directory that the Fabric loader reports.
 */
package com.garnorio.nyctophobia.platform.fabric;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigDirectoryImpl {
    public static Path getConfigDirectory() {
        return FabricLoader.getInstance().getConfigDir();
    }
}

/*
 * Supplies the Forge config directory from FMLPaths.CONFIGDIR.
 */
package com.garnorio.nyctophobia.platform.forge;

import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

public class ConfigDirectoryImpl {
    public static Path getConfigDirectory() {
        return FMLPaths.CONFIGDIR.get();
    }
}

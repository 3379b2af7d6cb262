/*
 * Returns the loader's config folder from FMLPaths.
 */
package com.garnorio.nyctophobia.platform.neoforge;

import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;

public class ConfigDirectoryImpl {

	public static Path getConfigDirectory() {
		return FMLPaths.CONFIGDIR.get();
	}
}

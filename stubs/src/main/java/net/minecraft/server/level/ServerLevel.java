// Stand-in for Minecraft's ServerLevel (no registry serves Minecraft): the server's side of the stand-in world.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level {
    public ServerLevel(ResourceKey<Biome> biome, long seed) {
        super(biome, seed);
    }
}

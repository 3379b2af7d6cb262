// Stand-in for Minecraft's ClientLevel (no registry serves Minecraft): the client's copy of the stand-in world.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Biome> biome, long seed) {
        super(biome, seed);
    }
}

// Stand-in for Minecraft's ChunkGenerator (no registry serves Minecraft): it has no terrain of its own and reads
// heights from the stand-in world it generates for.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.levelgen.Heightmap;

public class ChunkGenerator {
    private final LevelReader terrain;

    public ChunkGenerator(LevelReader terrain) {
        this.terrain = terrain;
    }

    /** The first free height above the column's ground, by the given height kind. */
    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level) {
        return terrain.getHeight(type, x, z);
    }
}

// Stand-in for Minecraft's StructurePiece (no registry serves Minecraft): one part of a structure, placed into the world.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public abstract class StructurePiece {
    public abstract void postProcess(WorldGenLevel level, ChunkGenerator generator, RandomSource random, ChunkPos chunkPos);
}

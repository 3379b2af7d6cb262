// Stand-in for Minecraft's StructureStart (no registry serves Minecraft): a structure planned in one chunk.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public record StructureStart(Structure structure, ChunkPos chunkPos, List<StructurePiece> pieces) {
    public void placeInChunk(WorldGenLevel level, ChunkGenerator generator, RandomSource random) {
        pieces.forEach(piece -> piece.postProcess(level, generator, random, chunkPos));
    }
}

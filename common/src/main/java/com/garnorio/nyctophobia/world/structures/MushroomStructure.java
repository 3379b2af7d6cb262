/*
 * Places one deep dark red mushroom for each structure start, at the centre of the start's chunk
 * and at surface height. findGenerationPoint picks that spot and returns a stub whose piece
 * builder adds a single MushroomPiece holding the position. Later, postProcess on that piece
 * places the configured feature there. CODEC builds instances from the shared structure settings
 * alone, and type() ties the class to the type held in NStructures.
 */
package com.garnorio.nyctophobia.world.structures;

import com.garnorio.nyctophobia.init.NConfiguredFeatures;
import com.garnorio.nyctophobia.init.NFeatures;
import com.garnorio.nyctophobia.init.NStructures;
import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;

/**
 * A lone deep dark red mushroom standing on the surface at the middle of its chunk.
 */
public class MushroomStructure extends Structure {
    /**
     * simpleCodec serialises only the StructureSettings, because the structure has no fields of
     * its own.
     */
    public static final Codec<MushroomStructure> CODEC = simpleCodec(MushroomStructure::new);

    public MushroomStructure(Structure.StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<Structure.GenerationStub> findGenerationPoint(Structure.GenerationContext context) {
        ChunkPos chunk = context.chunkPos();
        int x = chunk.getMiddleBlockX();
        int z = chunk.getMiddleBlockZ();
        // WORLD_SURFACE_WG gives the generation-time surface height, so y rests on the ground at
        // the chunk middle; chunk (0, 0) gives x = 8 and z = 8.
        BlockPos pos = new BlockPos(x, context.chunkGenerator().getBaseHeight(x, z, Heightmap.Types.WORLD_SURFACE_WG, context.heightAccessor()), z);
        // The result is never empty, so any chunk offered to this method gets a start; nothing
        // here checks biome or height.
        return Optional.of(new Structure.GenerationStub(pos, builder -> builder.addPiece(new MushroomPiece(pos))));
    }

    @Override
    public StructureType<?> type() {
        return NStructures.MUSHROOM_STRUCTURE.get();
    }

    /** The one piece: the mushroom feature, grown at the generation point. */
    private static class MushroomPiece extends StructurePiece {
        private final BlockPos pos;

        MushroomPiece(BlockPos pos) {
            this.pos = pos;
        }

        @Override
        public void postProcess(WorldGenLevel level, ChunkGenerator generator, RandomSource random, ChunkPos chunkPos) {
            // Whether blocks actually appear is left to the feature's own checks at pos, and the
            // boolean that place returns is not looked at.
            NFeatures.DEEP_DARK_RED_MUSHROOM.get().place(NConfiguredFeatures.DEEP_DARK_RED_MUSHROOM_CONFIG, level, generator, random, pos);
        }
    }
}

// Stand-in for Minecraft's Structure (no registry serves Minecraft): finds where it goes in a chunk and lays out its pieces.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    /**
     * Only the step is read; the listed biomes are ignored, and there is no biome check as there
     * is in Minecraft.
     */
    public static <S extends Structure> Codec<S> simpleCodec(Function<StructureSettings, S> factory) {
        return new Codec<>("{biomes, step}", entry -> factory.apply(
                new StructureSettings(GenerationStep.Decoration.valueOf(entry.get("step").getAsString().toUpperCase(Locale.ROOT)))));
    }

    public abstract StructureType<?> type();

    protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

    /** Plans this structure in a chunk; empty when it finds no place there. */
    public Optional<StructureStart> generate(ChunkGenerator generator, LevelHeightAccessor heightAccessor, ChunkPos chunkPos, long seed) {
        // Unlike Minecraft, the random comes from seed alone, not mixed with chunkPos, so every
        // chunk draws the same sequence for one seed.
        return findGenerationPoint(new GenerationContext(generator, heightAccessor, chunkPos, RandomSource.create(seed))).map(stub -> {
            StructurePiecesBuilder builder = new StructurePiecesBuilder();
            stub.generator().accept(builder);
            return new StructureStart(this, chunkPos, builder.pieces());
        });
    }

    public record StructureSettings(GenerationStep.Decoration step) {
    }

    public record GenerationContext(ChunkGenerator chunkGenerator, LevelHeightAccessor heightAccessor, ChunkPos chunkPos, RandomSource random) {
    }

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
    }
}

// Stand-in for Minecraft's TrunkPlacer (no registry serves Minecraft): places a tree's logs and soil and returns
// where foliage goes.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

public abstract class TrunkPlacer {
    protected final int baseHeight;
    protected final int heightRandA;
    protected final int heightRandB;

    public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.baseHeight = baseHeight;
        this.heightRandA = heightRandA;
        this.heightRandB = heightRandB;
    }

    /**
     * Uses plain Codec.INT, so the three heights are not range-checked as they are in Minecraft's
     * codec.
     */
    protected static <P extends TrunkPlacer> RecordCodecBuilder.P3<P, Integer, Integer, Integer> m_70305_(RecordCodecBuilder.Instance<P> instance) {
        return instance.group(Codec.INT.fieldOf("base_height").forGetter(p -> p.baseHeight),
                Codec.INT.fieldOf("height_rand_a").forGetter(p -> p.heightRandA),
                Codec.INT.fieldOf("height_rand_b").forGetter(p -> p.heightRandB));
    }

    protected abstract TrunkPlacerType<?> m_7362_();

    public abstract List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> setter,
                                                                    RandomSource random, int height, BlockPos origin, TreeConfiguration config);

    public int getTreeHeight(RandomSource random) {
        return baseHeight + random.nextInt(heightRandA + 1) + random.nextInt(heightRandB + 1);
    }

    /** Turns the block at pos into the tree's dirt unless it already is soil that is not grass. */
    protected static void m_226169_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> setter, RandomSource random,
                                    BlockPos pos, TreeConfiguration config) {
        // Minecraft's version also replaces the block when the tree configuration forces dirt;
        // this stub's TreeConfiguration has no such flag.
        if (!level.isStateAtPosition(pos, state -> state.is(BlockTags.DIRT) && !state.is(Blocks.GRASS_BLOCK))) {
            setter.accept(pos, config.dirtProvider.getState(random, pos));
        }
    }

    /** Places a log where a tree may grow; false when the spot is taken. */
    protected boolean m_226187_(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> setter, RandomSource random,
                                BlockPos pos, TreeConfiguration config) {
        if (!TreeFeature.validTreePos(level, pos)) {
            return false;
        }
        setter.accept(pos.immutable(), config.trunkProvider.getState(random, pos));
        return true;
    }
}

// Stand-in for Minecraft's FoliagePlacer (no registry serves Minecraft): places leaves around a trunk's attachments.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * Keeps only radius and offset samplers and the leaf check; unlike Minecraft's, createFoliage gets
 * no tree height or sampled foliage size, so each subclass samples radius and offset itself.
 */
public abstract class FoliagePlacer {
    protected final IntProvider radius;
    protected final IntProvider offset;

    protected FoliagePlacer(IntProvider radius, IntProvider offset) {
        this.radius = radius;
        this.offset = offset;
    }

    public abstract void createFoliage(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> setter, RandomSource random,
                                       TreeConfiguration config, FoliageAttachment attachment);

    protected static void tryPlaceLeaf(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> setter, RandomSource random,
                                       TreeConfiguration config, BlockPos pos) {
        if (TreeFeature.validTreePos(level, pos)) {
            setter.accept(pos, config.foliageProvider.getState(random, pos));
        }
    }

    /** Where a trunk wants foliage, how much wider than usual, and whether it crowns a 2x2 trunk. */
    public static final class FoliageAttachment {
        private final BlockPos pos;
        private final int radiusOffset;
        private final boolean doubleTrunk;

        public FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
            this.pos = pos;
            this.radiusOffset = radiusOffset;
            this.doubleTrunk = doubleTrunk;
        }

        public BlockPos pos() {
            return pos;
        }

        public int radiusOffset() {
            return radiusOffset;
        }

        public boolean doubleTrunk() {
            return doubleTrunk;
        }
    }
}

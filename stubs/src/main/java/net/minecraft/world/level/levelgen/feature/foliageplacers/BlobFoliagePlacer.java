// Stand-in for Minecraft's BlobFoliagePlacer (no registry serves Minecraft): a rounded blob of leaves layers high,
// its top layer one narrower.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * Fills height square layers with corners always cut, each at full width except the top layer,
 * which is one narrower; Minecraft's blob changes width with depth and drops corners at random.
 */
public class BlobFoliagePlacer extends FoliagePlacer {
    private final int height;

    public BlobFoliagePlacer(IntProvider radius, IntProvider offset, int height) {
        super(radius, offset);
        this.height = height;
    }

    @Override
    public void createFoliage(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> setter, RandomSource random,
                              TreeConfiguration config, FoliageAttachment attachment) {
        int size = radius.sample(random) + attachment.radiusOffset();
        int top = attachment.pos().getY() + offset.sample(random);
        for (int y = top - height + 1; y <= top; y++) {
            int layer = y == top ? size - 1 : size;
            for (int dx = -layer; dx <= layer; dx++) {
                for (int dz = -layer; dz <= layer; dz++) {
                    if (Math.abs(dx) == layer && Math.abs(dz) == layer && layer > 0) {
                        continue;
                    }
                    tryPlaceLeaf(level, setter, random, config, new BlockPos(attachment.pos().getX() + dx, y, attachment.pos().getZ() + dz));
                }
            }
        }
    }
}

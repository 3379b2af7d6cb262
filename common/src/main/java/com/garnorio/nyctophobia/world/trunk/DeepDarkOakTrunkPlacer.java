package com.garnorio.nyctophobia.world.trunk;

import com.google.common.collect.Lists;
import com.garnorio.nyctophobia.init.NTrunkPlacer;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/**
 * The 2x2 trunk of a deep dark oak tree, with a ring of log roots around its base
 * and branches growing up from its top corners.
 */
public class DeepDarkOakTrunkPlacer extends TrunkPlacer {
    public static final Codec<DeepDarkOakTrunkPlacer> CODEC = RecordCodecBuilder.create(instance -> m_70305_(instance).apply(instance, DeepDarkOakTrunkPlacer::new));

    /**
     * Root columns around the trunk (relative to the trunk), two beside each face
     * of the 2x2 trunk.
     */
    private static final int[][] ROOT_OFFSETS = {{-1, 0}, {-1, 1}, {0, -1}, {1, -1}, {2, 0}, {2, 1}, {0, 2}, {1, 2}};

    /** Corner of the trunk each branch group starts from. */
    private static final int[][] BRANCH_CORNERS = {{1, 0}, {0, 1}, {1, 1}, {0, 0}};

    /** Two horizontal drift directions per corner. */
    private static final Direction[][] BRANCH_DRIFTS = {{Direction.NORTH, Direction.EAST}, {Direction.SOUTH, Direction.WEST}, {Direction.EAST, Direction.SOUTH}, {Direction.WEST, Direction.NORTH}};

    /** Maximum number of blocks that the base of a root can sit below the trunk base. */
    private static final int MAX_ROOT_DROP = 4;

    /**
     * Branch counts are tied to the four corners: lower branches use corner i / 2 and upper ones
     * use corner i, so LOWER_BRANCHES must stay at most 8 and UPPER_BRANCHES at most 4, or
     * BRANCH_CORNERS is indexed out of range.
     */
    private static final int LOWER_BRANCHES = 8;
    private static final int UPPER_BRANCHES = 4;

    private static final int LOWER_BRANCH_LENGTH = 5;

    private static final int UPPER_BRANCH_LENGTH = 6;

    /**
     * A root reaches ROOT_MIN_HEIGHT plus a random 0 to ROOT_EXTRA_HEIGHT - 1 blocks
     * above the trunk base.
     */
    private static final int ROOT_MIN_HEIGHT = 5;
    private static final int ROOT_EXTRA_HEIGHT = 6;

    public DeepDarkOakTrunkPlacer(int baseHeight, int firstRandomHeight, int secondRandomHeight) {
        super(baseHeight, firstRandomHeight, secondRandomHeight);
    }

    @Override
    protected TrunkPlacerType<?> m_7362_() {
        return NTrunkPlacer.DEEP_DARK_OAK_TRUNK_PLACER.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> m_213934_(LevelSimulatedReader world, BiConsumer<BlockPos, BlockState> replacer, RandomSource random, int height, BlockPos startPos, TreeConfiguration config) {
        var nodes = Lists.<FoliagePlacer.FoliageAttachment>newArrayList();

        int x = startPos.m_123341_();
        int y = startPos.m_123342_();
        int z = startPos.m_123343_();

        // The soil under the whole trunk (2x2 blocks)
        for (int dx = 0; dx <= 1; ++dx) {
            for (int dz = 0; dz <= 1; ++dz) {
                m_226169_(world, replacer, random, new BlockPos(x + dx, y - 1, z + dz), config);
            }
        }

        placeRoots(world, replacer, random, config, x, y, z);

        int reached = placeTrunk(world, replacer, random, config, height, x, y, z);
        // A trunk blocked at its very first level gives no branches and no foliage, though the
        // soil and roots are already placed by then.
        if (reached == 0) {
            return nodes;
        }

        // This is the top trunk layer: with y = 64 and 12 levels reached, crownY is 75.
        int crownY = y + reached - 1;
        for (int i = 0; i < LOWER_BRANCHES; ++i) {
            // Two branches per corner: one drifting at random, one always to the same side
            growBranch(world, replacer, random, config, nodes, x, crownY, z, i / 2, LOWER_BRANCH_LENGTH, true, i % 2 == 1);
        }
        for (int i = 0; i < UPPER_BRANCHES; ++i) {
            growBranch(world, replacer, random, config, nodes, x, crownY, z, i, UPPER_BRANCH_LENGTH, false, false);
        }

        return nodes;
    }

    /**
     * Grows a round of roots around the bottom of the trunk.
     * 
     * Each root is a vertical column of logs from the ground beside the trunk up to
     * a random height, so on uneven ground some roots start lower than the trunk.
     */
    private void placeRoots(LevelSimulatedReader world, BiConsumer<BlockPos, BlockState> replacer, RandomSource random, TreeConfiguration config, int x, int y, int z) {
        for (int[] offset : ROOT_OFFSETS) {
            int rootX = x + offset[0];
            int rootZ = z + offset[1];
            int top = y + ROOT_MIN_HEIGHT + random.m_188503_(ROOT_EXTRA_HEIGHT);
            int base = groundLevel(world, rootX, y, rootZ);

            // The soil under the root
            m_226169_(world, replacer, random, new BlockPos(rootX, base - 1, rootZ), config);
            // Because base is at most y and top is at least y + 5, every root gets at least 5
            // logs. With base y - 2 and top y + 7, it gets 9 logs, from y - 2 to y + 6.
            for (int rootY = base; rootY < top; ++rootY) {
                m_226187_(world, replacer, random, new BlockPos(rootX, rootY, rootZ), config);
            }
        }
    }

    /**
     * Lowest height from baseY downwards (at most {@link #MAX_ROOT_DROP} blocks
     * below it) at which the column stands on a block that is not free, for
     * rooting the roots.
     */
    private static int groundLevel(LevelSimulatedReader world, int x, int baseY, int z) {
        // This checks the blocks under the levels baseY down to baseY - MAX_ROOT_DROP, so with
        // MAX_ROOT_DROP = 4 it looks at five levels.
        for (int y = baseY; y >= baseY - MAX_ROOT_DROP; --y) {
            if (!TreeFeature.m_67272_(world, new BlockPos(x, y - 1, z))) {
                return y;
            }
        }
        // If nothing is found, the root still starts MAX_ROOT_DROP below, even over open space.
        return baseY - MAX_ROOT_DROP;
    }

    private int placeTrunk(LevelSimulatedReader world, BiConsumer<BlockPos, BlockState> replacer, RandomSource random, TreeConfiguration config, int height, int x, int y, int z) {
        // Only the starting column is checked; the trunk stops at the first blocked level
        int placed = 0;
        for (int dy = 0; dy < height; ++dy) {
            BlockPos pos = new BlockPos(x, y + dy, z);
            if (!TreeFeature.m_67267_(world, pos)) {
                break;
            }
            m_226187_(world, replacer, random, pos, config);
            m_226187_(world, replacer, random, pos.m_122029_(), config);
            m_226187_(world, replacer, random, pos.m_122019_(), config);
            m_226187_(world, replacer, random, pos.m_122029_().m_122019_(), config);
            placed = dy + 1;
        }
        return placed;
    }

    /**
     * @param driftEveryStep whether the branch drifts sideways at every step or, on
     *        the contrary, it often keeps straight up
     * @param driftFixed whether the branch drifts always to the same side or it
     *        chooses a side at random
     */
    private void growBranch(LevelSimulatedReader world, BiConsumer<BlockPos, BlockState> replacer, RandomSource random, TreeConfiguration config, List<FoliagePlacer.FoliageAttachment> nodes, int x, int crownY, int z, int corner, int length, boolean driftEveryStep, boolean driftFixed) {
        int[] start = BRANCH_CORNERS[corner];
        Direction[] drifts = BRANCH_DRIFTS[corner];

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x + start[0], crownY, z + start[1]);
        // Each step rises exactly one level, so the tip ends at crownY + length. An upper branch
        // from crownY 75 ends at 81. A lower branch also moves 5 blocks sideways in total, though
        // random sides may cancel out.
        for (int step = 0; step < length; ++step) {
            pos.m_122173_(Direction.UP);
            if (driftEveryStep) {
                // Drifting one block sideways on every level
                pos.m_122173_(driftFixed ? drifts[0] : drifts[random.m_188503_(2)]);
            } else if (random.m_188503_(2) == 0) {
                // Otherwise drifting only on about half of the levels
                pos.m_122173_(drifts[random.m_188503_(2)]);
            }
            // A position that fails this test is skipped, but the branch keeps climbing from it.
            if (TreeFeature.m_67272_(world, pos)) {
                m_226187_(world, replacer, random, pos, config);
            }
        }

        // The attachment is added even when none of the branch's logs were placed.
        nodes.add(new FoliagePlacer.FoliageAttachment(pos.m_7494_(), 0, true));
    }
}

package com.garnorio.nyctophobia.world.features.surfaceFeatures;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Roots on marsh ground near water: a short upright stack, with several legs
 * running outward from its top and down to the ground.
 */
public class MarshRootsFeature extends Feature<NoneFeatureConfiguration> {
    private static final int LEGS_MIN = 3;
    private static final int LEGS_EXTRA = 3;
    private static final int LEG_LENGTH_MIN = 2;
    private static final int LEG_LENGTH_EXTRA = 3;
    private static final int CROWN_MIN = 2;
    private static final int CROWN_EXTRA = 2;
    private static final int WATER_REACH = 4;
    private static final int SCAN_DOWN = 8;
    private static final int NO_GROUND = Integer.MIN_VALUE;

// Eight horizontal steps around the compass; each new leg turns one to three
// steps from the previous one.
    private static final int[] STEP_X = {1, 1, 0, -1, -1, -1, 0, 1};
    private static final int[] STEP_Z = {0, 1, 1, 1, 0, -1, -1, -1};

    public MarshRootsFeature(Codec<NoneFeatureConfiguration> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        int baseX = origin.m_123341_();
        int baseZ = origin.m_123343_();

        int ground = groundAt(level, cursor, baseX, baseZ);
        // Both the ground scan and the water test must pass before anything is placed.
        if (ground == NO_GROUND || !waterWithinReach(level, cursor, baseX, ground, baseZ)) return false;

// Upright stack from the ground, cut short at the first occupied cell.
        int crownY = ground + CROWN_MIN + random.m_188503_(CROWN_EXTRA);
        // Example: ground 64 with CROWN_MIN 2 gives a crownY of 66 plus the roll. Only the bottom
        // cell counts as grounded.
        for (int y = ground; y <= crownY; y++) {
            if (!placeRoot(level, cursor.m_122178_(baseX, y, baseZ), y == ground)) {
                crownY = y - 1;
                break;
            }
        }
        // An occupied cell at ground itself leaves crownY one below ground, and in that case
        // nothing has been placed.
        if (crownY < ground) return false;

// Legs run outward from the top of the stack.
        int legs = LEGS_MIN + random.m_188503_(LEGS_EXTRA);
        int direction = random.m_188503_(STEP_X.length);
        for (int leg = 0; leg < legs; leg++) {
            // The % wraps past the last of the eight steps back to index 0.
            direction = (direction + 1 + random.m_188503_(3)) % STEP_X.length;
            growLeg(level, cursor, random, baseX, baseZ, crownY, direction);
        }
        return true;
    }

    /** A leg drops one block every second step and never goes below the ground. */
    private static void growLeg(WorldGenLevel level, BlockPos.MutableBlockPos cursor, RandomSource random,
                                int baseX, int baseZ, int crownY, int direction) {
        int length = LEG_LENGTH_MIN + random.m_188503_(LEG_LENGTH_EXTRA);
        int x = baseX;
        int z = baseZ;
        int y = crownY;
        // Step 1 stays at crownY and y drops on even steps. crownY 66 and length 4 give 66, 65,
        // 65, 64 before the ground clamp.
        for (int step = 1; step <= length; step++) {
            x += STEP_X[direction];
            z += STEP_Z[direction];
            if (step % 2 == 0) y--;

            int ground = groundAt(level, cursor, x, z);
            if (ground == NO_GROUND) return;

            // Raising y to this column's ground keeps the leg above rising terrain.
            y = Math.max(y, ground);
            // A leg ends at the first occupied cell or missing ground, and the blocks it already
            // placed stay.
            if (!placeRoot(level, cursor.m_122178_(x, y, z), y == ground)) return;

            if (step == length) {
// Fill down from the leg's end to the ground.
                for (int footY = y - 1; footY >= ground; footY--) {
                    if (!placeRoot(level, cursor.m_122178_(x, footY, z), footY == ground)) return;
                }
            }
        }
    }

    /** Places a root in air or water, waterlogged when in water; a dry ground
     * cell gets the other root block. False when the cell is occupied. */
    private static boolean placeRoot(WorldGenLevel level, BlockPos.MutableBlockPos cursor, boolean grounded) {
        BlockState at = level.m_8055_(cursor);
        boolean water = at.m_60713_(Blocks.f_49990_);
        if (!at.m_60795_() && !water) return false;

        // Only a dry grounded cell gets Blocks.f_220834_. Every other placement is
        // Blocks.f_220833_, with f_61362_ set to whether the cell held water.
        BlockState state = grounded && !water
                ? Blocks.f_220834_.m_49966_()
                : Blocks.f_220833_.m_49966_().m_61124_(BlockStateProperties.f_61362_, water);
        level.m_7731_(cursor, state, 2);
        return true;
    }

    /** The Y above the first solid block below the ocean floor height, passing
     * through leaves; NO_GROUND when a log comes first, the block is not marsh
     * ground, or nothing solid lies within SCAN_DOWN. */
    private static int groundAt(WorldGenLevel level, BlockPos.MutableBlockPos cursor, int x, int z) {
        int top = level.m_6924_(Heightmap.Types.OCEAN_FLOOR, x, z);
        // Covers top - 1 down to top - SCAN_DOWN, eight cells starting one below the ocean floor
        // height.
        for (int y = top - 1; y >= top - SCAN_DOWN; y--) {
            BlockState state = level.m_8055_(cursor.m_122178_(x, y, z));
            // The f_13106_ test comes before the f_13035_ skip, so a state in both tags ends the
            // scan.
            if (state.m_204336_(BlockTags.f_13106_)) return NO_GROUND;

            if (!state.m_204336_(BlockTags.f_13035_) && state.m_280555_()) {
                return isMarshGround(state) ? y + 1 : NO_GROUND;
            }
        }
        return NO_GROUND;
    }

    private static boolean isMarshGround(BlockState state) {
        return state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50546_)
                || state.m_60713_(Blocks.f_152549_) || state.m_60713_(Blocks.f_152544_)
                || state.m_60713_(Blocks.f_220864_);
    }

    /** True when water lies within WATER_REACH blocks sideways and one block
     * up or down of the ground level. */
    private static boolean waterWithinReach(WorldGenLevel level, BlockPos.MutableBlockPos cursor,
                                            int originX, int groundY, int originZ) {
        // Looks at a 9 by 9 by 3 box, 243 cells at most, and stops at the first water.
        for (int dx = -WATER_REACH; dx <= WATER_REACH; dx++) {
            for (int dz = -WATER_REACH; dz <= WATER_REACH; dz++) {
                for (int dy = -1; dy <= 1; dy++) {
                    if (level.m_8055_(cursor.m_122178_(originX + dx, groundY + dy, originZ + dz)).m_60713_(Blocks.f_49990_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

/*
 * Builds one spruce-style tree in the world from a placement context, taking the level, origin,
 * wood state and leaf state from it. It first checks the block below the origin and the space
 * above it with FeatureHelper, and returns false before writing anything if either check fails. It
 * then writes a wooden trunk and steps a mutable position once for each trunk block. It lays leaf
 * layers at fixed vertical offsets from that position, using helpers inherited from
 * BaseSpruceTree, so the whole crown moves with the random trunk length.
 */
package com.garnorio.nyctophobia.world.features.trees;

import com.garnorio.nyctophobia.world.features.surfaceFeatures.FeatureHelper;
import com.garnorio.nyctophobia.world.features.trees.config.NTreeFeatureConfig;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class SmallSpruceTree04 extends BaseSpruceTree{

    /**
     * Base trunk length before trunkOffset is added in the loop; canGenerate receives this value
     * alone.
     */
    private final int trunkHeight = 23;

    public SmallSpruceTree04(Codec<NTreeFeatureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NTreeFeatureConfig> context) {

        WorldGenLevel world = context.m_159774_();
        BlockPos origin = context.m_159777_();
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos().m_122190_(origin);
        BlockState wood = context.m_159778_().woodState;
        BlockState leaf = context.m_159778_().leafState;
        // Added to trunkHeight in the loop bound, so the trunk length and the crown position can
        // differ between placements.
        int trunkOffset = context.m_225041_().m_188503_(2);


        BlockState soil = world.m_8055_(origin.m_7495_());
        // Both checks run before any block is written, so a rejected spot returns false with
        // nothing changed by this method.
        if(!FeatureHelper.canBePlaced(world, origin.m_7495_(), soil)){
            return false;
        }

        if(!FeatureHelper.canGenerate(world, origin, trunkHeight)){
            return false;
        }

        // Each pass writes wood at origin offset by i and steps mutable by (0,1,0), so mutable
        // ends trunkHeight + trunkOffset steps from origin; for example, a trunkOffset of 1 gives
        // 24 passes.
        for(int i = 0; i < trunkHeight + trunkOffset; ++i) {
            world.m_7731_(origin.m_6630_(i), wood, 2);
            mutable.m_122184_(0, 1, 0);
        }

        // A solid leaf column from +3 down to 0, relative to mutable after the loop, caps the
        // crown.
        setLeaves(context, mutable.m_7918_(0,3,0), leaf);
        setLeaves(context, mutable.m_7918_(0,2,0), leaf);
        setLeaves(context, mutable.m_7918_(0,1,0), leaf);
        setLeaves(context, mutable.m_7918_(0,0,0), leaf);

        // Below the cap the tiers widen downward: a one-star at 0, two-stars at -3 and -6,
        // three-stars at -9 and -12, and four-stars at -15 and -18, each followed by random
        // spreads, with the lowest leaves at -20.
        generateOneStar(context, mutable.m_7918_(0,0,0), false);
        randomSpreadOne(context, mutable.m_7918_(0,-1,0), false, 2);
        randomSpreadOne(context, mutable.m_7918_(0,-2,0), false, 2);

        // The first star of each tier, at -3, -9 and -15, passes true, and the second star of the
        // tier passes false.
        generateTwoStar(context, mutable.m_7918_(0,-3,0), true);
        randomSpreadTwo(context, mutable.m_7918_(0,-4,0), false, 2);
        randomSpreadOne(context, mutable.m_7918_(0,-5,0), false, 2);
        generateTwoStar(context, mutable.m_7918_(0,-6,0), false);
        randomSpreadTwo(context, mutable.m_7918_(0,-7,0), false, 2);
        randomSpreadOne(context, mutable.m_7918_(0,-8,0), false, 2);

        generateThreeStar(context, mutable.m_7918_(0,-9,0), true);
        randomSpreadThree(context, mutable.m_7918_(0,-10,0), false, 2);
        randomSpreadTwo(context, mutable.m_7918_(0,-11,0), false, 2);
        generateThreeStar(context, mutable.m_7918_(0,-12,0), false);
        randomSpreadThree(context, mutable.m_7918_(0,-13,0), false, 2);
        randomSpreadTwo(context, mutable.m_7918_(0,-14,0), false, 2);

        generateFourStar(context, mutable.m_7918_(0,-15,0), true);
        randomSpreadFour(context, mutable.m_7918_(0,-16,0), false, 2);
        randomSpreadThree(context, mutable.m_7918_(0,-17,0), false, 2);
        generateFourStar(context, mutable.m_7918_(0,-18,0), false);
        randomSpreadFour(context, mutable.m_7918_(0,-19,0), false, 2);
        randomSpreadThree(context, mutable.m_7918_(0,-20,0), false, 2);


        return true;
    }

}

/*
 * Places a straight wood column on a checked ground block, then builds a spruce-like crown of leaf
 * layers using layer methods from the superclass. The ground check and the column check both run
 * before any block is set, and either failing returns false with nothing placed. The trunk loop
 * also moves a mutable position to the top, and every crown offset counts from there, so the crown
 * follows whatever height offsetTrunk gives. Leaf layers are placed from the tip downward, with
 * branches added at three heights.
 */
package com.garnorio.nyctophobia.world.features.trees;

import com.garnorio.nyctophobia.world.features.surfaceFeatures.FeatureHelper;
import com.garnorio.nyctophobia.world.features.trees.config.NTreeFeatureConfig;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

/**
 * A straight trunk with a crown laid downward from just above its top.
 */
public class LargeSpruceTree01 extends BaseSpruceTree {
    /**
     * The same fixed value bounds the column check and the trunk loop, so changing it moves both
     * the checked height and the crown.
     */
    private final int trunkHeight = 18;

    public LargeSpruceTree01(Codec<NTreeFeatureConfig> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NTreeFeatureConfig> context) {
        WorldGenLevel world = context.m_159774_();
        BlockPos blockPos = context.m_159777_();
        // Starts at the origin and is moved only by the trunk loop, so it must not be touched
        // before that loop ends.
        BlockPos.MutableBlockPos blockPosMutable = new BlockPos.MutableBlockPos().m_122190_(blockPos);

        BlockState wood = context.m_159778_().woodState;
        BlockState leaf = context.m_159778_().leafState;

        // Drawn from m_188503_(3), so the trunk height differs between trees while the crown keeps
        // its shape relative to the top.
        int offsetTrunk = context.m_225041_().m_188503_(3);

        // The block below the origin is tested with its own state, so a tree is never started on a
        // block that fails canBePlaced.
        if(!FeatureHelper.canBePlaced(world, blockPos.m_7495_(), world.m_8055_(blockPos.m_7495_()))) {
            return false;
        }
        // The column check uses the fixed trunkHeight of 18, while the wood reaches 18 +
        // offsetTrunk blocks.
        if(!FeatureHelper.canGenerate(world, blockPos, trunkHeight)) {
            return false;
        }

        // Wood fills y 0..17 + offsetTrunk. blockPosMutable advances by (0, 1, 0) once per block,
        // so with offsetTrunk = 2 it ends 20 above blockPos, one above the top log.
        for(int i = 0; i < trunkHeight + offsetTrunk; i++){
                world.m_7731_(blockPos.m_6630_(i), wood, 2);
                blockPosMutable.m_122184_(0, 1, 0);
        }
        // Three leaves straight up form the tip directly above the trunk.
        setLeaves(context, blockPosMutable.m_7918_(0, 2, 0), leaf);
        setLeaves(context, blockPosMutable.m_7918_(0, 1, 0), leaf);
        setLeaves(context, blockPosMutable.m_7918_(0, 0, 0), leaf);
        // Below the tip, several heights get two calls, such as a star and a random spread, which
        // add to the same layer rather than replace it.
        randomSpreadTwo(context, blockPosMutable.m_7918_(0, -1, 0), true, 2);
        randomSpreadOne(context, blockPosMutable.m_7918_(0, -2, 0), false, 2);
        generateOneStar(context, blockPosMutable.m_7918_(0, -3, 0), false);
        randomSpreadTwo(context, blockPosMutable.m_7918_(0, -3, 0), false, 5);
        randomSpreadTwo(context, blockPosMutable.m_7918_(0, -4, 0), false, 2);
        randomSpreadTwo(context, blockPosMutable.m_7918_(0, -5, 0), false, 2);
        generateTwoStar(context, blockPosMutable.m_7918_(0, -6, 0), false);
        randomSpreadThree(context, blockPosMutable.m_7918_(0, -6, 0), true, 4);
        // Branches are added at offsets -6, -10 and -14, between the leaf layers at those heights.
        generateBranchesOne(context, blockPosMutable.m_7918_(0, -6, 0), 1);
        // Offsets keep falling by one per height, so each layer sits one block lower than the one
        // before.
        randomSpreadTwo(context, blockPosMutable.m_7918_(0, -7, 0), false, 2);
        generateOneStar(context, blockPosMutable.m_7918_(0, -8, 0), false);
        randomSpreadTwo(context, blockPosMutable.m_7918_(0, -8, 0), false, 2);
        generateTwoStar(context, blockPosMutable.m_7918_(0, -9, 0), false);
        generateTwoStar(context, blockPosMutable.m_7918_(0, -10, 0), false);
        randomSpreadThree(context, blockPosMutable.m_7918_(0, -10, 0), false, 4);
        generateBranchesOne(context, blockPosMutable.m_7918_(0, -10, 0), 1);
        generateThreeStar(context, blockPosMutable.m_7918_(0, -11, 0), true);
        generateThreeStar(context, blockPosMutable.m_7918_(0, -12, 0), false);
        randomSpreadFour(context, blockPosMutable.m_7918_(0, -12, 0), false, 4);
        generateFourStar(context, blockPosMutable.m_7918_(0, -13, 0), false);
        generateThreeStar(context, blockPosMutable.m_7918_(0, -14, 0), false);
        generateBranchesOne(context, blockPosMutable.m_7918_(0, -14, 0), 1);
        generateFourStar(context, blockPosMutable.m_7918_(0, -15, 0), false);
        generateTwoStar(context, blockPosMutable.m_7918_(0, -16, 0), true);
        // Returns true once both checks pass, however many leaves the calls above actually set.
        return true;
    }
}

/*
 * Builds one spruce-style tree: it checks the soil and the space with FeatureHelper, writes a
 * trunk whose length has a random part, then places a sparse crown of star-shaped leaf layers at
 * offsets from the mutable position reached by the trunk loop. Some offsets get no leaves at all,
 * which leaves gaps between tiers.
 */
package com.garnorio.nyctophobia.world.features.trees;

import com.garnorio.nyctophobia.world.features.surfaceFeatures.FeatureHelper;
import com.garnorio.nyctophobia.world.features.trees.config.NTreeFeatureConfig;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class SmallSpruceTree06 extends BaseSpruceTree{
    /**
     * Base trunk length, and the only height checked by canGenerate.
     */
    private final int trunkHeight = 14;

    public SmallSpruceTree06(Codec<NTreeFeatureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NTreeFeatureConfig> context) {

        WorldGenLevel world = context.m_159774_();
        BlockPos origin = context.m_159777_();
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos().m_122190_(origin);
        BlockState wood = context.m_159778_().woodState;
        BlockState leaf = context.m_159778_().leafState;
        // Added to trunkHeight in the loop bound, so a trunkOffset of 1 gives a 15-block trunk.
        int trunkOffset = context.m_225041_().m_188503_(2);


        BlockState soil = world.m_8055_(origin.m_7495_());
        // The checks run before any block is placed, so a false result leaves the world untouched
        // by this method.
        if(!FeatureHelper.canBePlaced(world, origin.m_7495_(), soil)){
            return false;
        }

        if(!FeatureHelper.canGenerate(world, origin, trunkHeight)){
            return false;
        }

        // Every pass writes one wood block and steps mutable by (0,1,0); the leaf offsets below
        // are all relative to where it stops.
        for(int i = 0; i < trunkHeight + trunkOffset; ++i) {
            world.m_7731_(origin.m_6630_(i), wood, 2);
            mutable.m_122184_(0, 1, 0);
        }

        // Three-layer cap from +2 to 0; the spread at 0 passes 3, where every other spread call in
        // this file passes 2.
        setLeaves(context, mutable.m_7918_(0,2,0), leaf);
        setLeaves(context, mutable.m_7918_(0,1,0), leaf);
        setLeaves(context, mutable.m_7918_(0,0,0), leaf);
        randomSpreadOne(context, mutable.m_7918_(0,0,0), false, 3);

        // No call targets -3 or -7, which leaves empty layers between the star groups.
        generateOneStar(context, mutable.m_7918_(0,-1,0), false);
        generateTwoStar(context, mutable.m_7918_(0,-2,0), false);

        generateOneStar(context, mutable.m_7918_(0,-4,0), false);
        randomSpreadOne(context, mutable.m_7918_(0,-5,0), false, 2);

        generateTwoStar(context, mutable.m_7918_(0,-6,0), false);

        generateOneStar(context, mutable.m_7918_(0,-8,0), false);
        generateTwoStar(context, mutable.m_7918_(0,-9,0), false);
        randomSpreadThree(context, mutable.m_7918_(0,-10,0), false, 2);
        // The three-star at -11 is the lowest layer, and no star in this tree passes true.
        generateThreeStar(context, mutable.m_7918_(0,-11,0), false);


        return true;
    }

}

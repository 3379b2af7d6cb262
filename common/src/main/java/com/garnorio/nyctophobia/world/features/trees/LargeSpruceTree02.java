/*
 * Grows a tall spruce, a straight trunk of 23 to 25 logs with a stack of leaf layers, once the
 * ground below the origin and the space above it pass the FeatureHelper checks. The trunk loop
 * writes the logs and also walks topBlockPos up to just above the highest log. Every leaf layer
 * after that is placed at a fixed vertical offset from that point by the BaseSpruceTree helpers,
 * listed from the tip downward.
 */
package com.garnorio.nyctophobia.world.features.trees;

import com.garnorio.nyctophobia.world.features.surfaceFeatures.FeatureHelper;
import com.garnorio.nyctophobia.world.features.trees.config.NTreeFeatureConfig;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class LargeSpruceTree02 extends BaseSpruceTree {

    /**
     * Base trunk length; the real log count adds offsetTrunk, and this base value alone is handed
     * to canGenerate.
     */
    private final int trunkHeight = 23;

    public LargeSpruceTree02(Codec<NTreeFeatureConfig> config) {
        super(config);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NTreeFeatureConfig> context) {
        WorldGenLevel worldgenlevel = context.m_159774_();
        BlockPos blockpos = context.m_159777_();
        // Starts at the origin and is moved only by the trunk loop; the later m_7918_ calls each
        // build a separate position, so every layer is measured from the same top point.
        BlockPos.MutableBlockPos topBlockPos = new BlockPos.MutableBlockPos().m_122190_(blockpos);

        BlockState woodState = context.m_159778_().woodState;
        BlockState leafState = context.m_159778_().leafState;
        RandomSource rand = context.m_225041_();
        // A value from 0 to 2, so the trunk ends up 23, 24 or 25 logs tall.
        int offsetTrunk = rand.m_188503_(3);


        // Both checks run before anything is written, so a rejected spot returns false with no
        // blocks placed by this method.
        if(!FeatureHelper.canBePlaced(worldgenlevel,blockpos.m_7495_(),worldgenlevel.m_8055_(blockpos.m_7495_()))){
            return false;
        }

        if(!FeatureHelper.canGenerate(worldgenlevel,blockpos,trunkHeight)){
            return false;
        }

        // 树干
        for (int i = 0; i < trunkHeight + offsetTrunk; i++) {
            // Log i sits i blocks above the origin, and topBlockPos climbs one per log; with
            // offsetTrunk 1 that gives logs at heights 0 to 23 and leaves topBlockPos at height
            // 24.
            worldgenlevel.m_7731_(blockpos.m_6630_(i), woodState, 2);
            topBlockPos.m_122184_(0,1,0);
        }
        // The tip is a single column of leaves from three above topBlockPos down to topBlockPos
        // itself.
        setLeaves(context,topBlockPos.m_7918_(0,3,0),leafState);
        setLeaves(context,topBlockPos.m_7918_(0,2,0),leafState);
        setLeaves(context,topBlockPos.m_7918_(0,1,0),leafState);

        setLeaves(context,topBlockPos.m_7918_(0,0,0),leafState);
        // From here the layers go one row lower per step, and the helper names climb from One to
        // Five as the rows descend; rows 0 and -3 each get two calls.
        generateOneStar(context,topBlockPos.m_7918_(0,0,0),false);
        randomSpreadOne(context,topBlockPos.m_7918_(0,-1,0),false,2);
        randomSpreadOne(context,topBlockPos.m_7918_(0,-2,0),false,2);
        generateOneStar(context,topBlockPos.m_7918_(0,-3,0),false);

        randomSpreadTwo(context,topBlockPos.m_7918_(0,-3,0),false,2);
        randomSpreadTwo(context,topBlockPos.m_7918_(0,-5,0),false,2);
        generateTwoStar(context,topBlockPos.m_7918_(0,-6,0),false);
        randomSpreadTwo(context,topBlockPos.m_7918_(0,-7,0),false,2);
        generateThreeStar(context,topBlockPos.m_7918_(0,-8,0),true);


        generateThreeStar(context,topBlockPos.m_7918_(0,-9,0),false);
        randomSpreadTwo(context,topBlockPos.m_7918_(0,-10,0),false,2);
        randomSpreadThree(context,topBlockPos.m_7918_(0,-11,0),true,2);
        generateThreeStar(context,topBlockPos.m_7918_(0,-12,0),false);


        randomSpreadTwo(context,topBlockPos.m_7918_(0,-13,0),false,2);
        randomSpreadFour(context,topBlockPos.m_7918_(0,-14,0),true,2);
        generateFourStar(context,topBlockPos.m_7918_(0,-15,0),false);

        randomSpreadTwo(context,topBlockPos.m_7918_(0,-16,0),false,2);
        randomSpreadFour(context,topBlockPos.m_7918_(0,-17,0),true,2);
        generateFourStar(context,topBlockPos.m_7918_(0,-18,0),false);


        randomSpreadThree(context,topBlockPos.m_7918_(0,-19,0),false,2);
        randomSpreadFive(context,topBlockPos.m_7918_(0,-20,0),true,2);
        generateFiveStar(context,topBlockPos.m_7918_(0,-21,0),false);


        // Lowest row: with offsetTrunk 0 topBlockPos is at height 23, so this row lands at height
        // 1; with offsetTrunk 2 it lands at height 3.
        randomSpreadThree(context,topBlockPos.m_7918_(0,-22,0),false,2);


        // Once both checks pass, nothing later can report failure.
        return true;
    }
}

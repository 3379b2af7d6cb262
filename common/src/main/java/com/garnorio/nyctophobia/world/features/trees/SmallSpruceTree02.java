/*
 * Grows a small straight spruce with a trunk of 12 or 13 logs, once the FeatureHelper checks pass
 * for the origin. The trunk loop writes the logs and moves topBlockPos to one above the top log. A
 * three-leaf tip and denser leaf layers follow downward, all at fixed offsets through the
 * BaseSpruceTree helpers. Rows -8 and -10 each get two helper calls.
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

public class SmallSpruceTree02 extends BaseSpruceTree {

    /**
     * Base trunk length, also the height handed to canGenerate.
     */
    private final int trunkHeight = 12;

    public SmallSpruceTree02(Codec<NTreeFeatureConfig> config) {
        super(config);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NTreeFeatureConfig> context) {
        WorldGenLevel worldgenlevel = context.m_159774_();
        BlockPos blockpos = context.m_159777_();
        // Moved only by the trunk loop; each m_7918_ call makes its own position, so the layers
        // all share one reference point.
        BlockPos.MutableBlockPos topBlockPos = new BlockPos.MutableBlockPos().m_122190_(blockpos);

        BlockState woodState = context.m_159778_().woodState;
        BlockState leafState = context.m_159778_().leafState;
        RandomSource rand = context.m_225041_();
        // Unlike the other spruce variants here, the extra is only 0 or 1, so the trunk is 12 or
        // 13 logs.
        int offsetTrunk = rand.m_188503_(2);


        // Both checks run before anything is written, so a false return leaves no blocks from this
        // method.
        if(!FeatureHelper.canBePlaced(worldgenlevel,blockpos.m_7495_(),worldgenlevel.m_8055_(blockpos.m_7495_()))){
            return false;
        }

        if(!FeatureHelper.canGenerate(worldgenlevel,blockpos,trunkHeight)){
            return false;
        }


        // 树干
        for (int i = 0; i < trunkHeight + offsetTrunk; i++) {
            // Log i sits i blocks above the origin; with offsetTrunk 1 the logs fill heights 0 to
            // 12 and topBlockPos ends at 13.
            worldgenlevel.m_7731_(blockpos.m_6630_(i), woodState, 2);
            topBlockPos.m_122184_(0,1,0);
        }
        // The tip is three leaves, from two above topBlockPos down to topBlockPos.
        setLeaves(context,topBlockPos.m_7918_(0,2,0),leafState);
        setLeaves(context,topBlockPos.m_7918_(0,1,0),leafState);
        setLeaves(context,topBlockPos.m_7918_(0,0,0),leafState);

        randomSpreadOne(context,topBlockPos.m_7918_(0,0,0),false,2);
        generateOneStar(context,topBlockPos.m_7918_(0,-1,0),false);


        randomSpreadOne(context,topBlockPos.m_7918_(0,-2,0),false,2);
        randomSpreadTwo(context,topBlockPos.m_7918_(0,-3,0),false,2);
        generateOneStar(context,topBlockPos.m_7918_(0,-4,0),false);


        randomSpreadOne(context,topBlockPos.m_7918_(0,-5,0),false,2);
        generateTwoStar(context,topBlockPos.m_7918_(0,-6,0),false);


        randomSpreadTwo(context,topBlockPos.m_7918_(0,-7,0),false,2);
        generateTwoStar(context,topBlockPos.m_7918_(0,-8,0),false);

        // Row -8 gets a second layer on top of the generateTwoStar call, a randomSpreadThree that
        // is given 4.
        randomSpreadThree(context,topBlockPos.m_7918_(0,-8,0),false,4);

        randomSpreadTwo(context,topBlockPos.m_7918_(0,-9,0),false,2);

        generateOneStar(context,topBlockPos.m_7918_(0,-10,0),false);
        randomSpreadTwo(context,topBlockPos.m_7918_(0,-10,0),false,2);

        // Lowest row: topBlockPos at height 12 or 13 puts this row at height 1 or 2 above the
        // origin.
        generateThreeStar(context,topBlockPos.m_7918_(0,-11,0),false);




        // Returns true once both checks passed.
        return true;
    }
}

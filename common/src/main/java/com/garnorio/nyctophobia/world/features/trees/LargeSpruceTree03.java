/*
 * Grows a tall spruce with a straight trunk of 25 to 27 logs, after FeatureHelper approves the
 * block under the origin and the column above it. The trunk loop places the logs and raises
 * topBlockPos to one block above the top log. A five-block leaf spire and then downward leaf
 * layers are hung off that point through the BaseSpruceTree helpers, with some rows getting more
 * than one helper call.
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

public class LargeSpruceTree03 extends BaseSpruceTree {

    /**
     * Base trunk length before the random 0 to 2 extra; only this base value goes to canGenerate.
     */
    private final int trunkHeight = 25;

    public LargeSpruceTree03(Codec<NTreeFeatureConfig> config) {
        super(config);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NTreeFeatureConfig> context) {
        WorldGenLevel worldgenlevel = context.m_159774_();
        BlockPos blockpos = context.m_159777_();
        // Moved only inside the trunk loop; each m_7918_ call builds a new position, so
        // topBlockPos stays fixed while the layers are placed.
        BlockPos.MutableBlockPos topBlockPos = new BlockPos.MutableBlockPos().m_122190_(blockpos);

        BlockState woodState = context.m_159778_().woodState;
        BlockState leafState = context.m_159778_().leafState;
        RandomSource rand = context.m_225041_();
        // Adds 0, 1 or 2 logs, giving 25 to 27.
        int offsetTrunk = rand.m_188503_(3);


        // Checks come before any write, so a false return leaves nothing placed by this method.
        if(!FeatureHelper.canBePlaced(worldgenlevel,blockpos.m_7495_(),worldgenlevel.m_8055_(blockpos.m_7495_()))){
            return false;
        }

        if(!FeatureHelper.canGenerate(worldgenlevel,blockpos,trunkHeight)){
            return false;
        }

        // 树干
        for (int i = 0; i < trunkHeight + offsetTrunk; i++) {
            // Log i goes i blocks above the origin while topBlockPos rises in step; with
            // offsetTrunk 2 the logs fill heights 0 to 26 and topBlockPos ends at 27.
            worldgenlevel.m_7731_(blockpos.m_6630_(i), woodState, 2);
            topBlockPos.m_122184_(0,1,0);
        }

        // The spire runs from four above topBlockPos down to topBlockPos, five leaves in all.
        setLeaves(context,topBlockPos.m_7918_(0,4,0),leafState);
        setLeaves(context,topBlockPos.m_7918_(0,3,0),leafState);
        setLeaves(context,topBlockPos.m_7918_(0,2,0),leafState);

        setLeaves(context,topBlockPos.m_7918_(0,1,0),leafState);
        // Row +1 gets a spread call as well as its spire leaf, so the spire widens one row above
        // the top point.
        randomSpreadOne(context,topBlockPos.m_7918_(0,1,0),false,4);

        setLeaves(context,topBlockPos.m_7918_(0,0,0),leafState);
        // The layers below follow from the top point downward, with the helper names mostly
        // growing from One toward Five as the rows get lower.
        generateOneStar(context,topBlockPos.m_7918_(0,0,0),false);
        randomSpreadOne(context,topBlockPos.m_7918_(0,-1,0),false,2);
        randomSpreadTwo(context,topBlockPos.m_7918_(0,-2,0),true,2);
        randomSpreadOne(context,topBlockPos.m_7918_(0,-3,0),false,2);
        generateTwoStar(context,topBlockPos.m_7918_(0,-4,0),false);

        randomSpreadThree(context,topBlockPos.m_7918_(0,-5,0),true,2);
        randomSpreadThree(context,topBlockPos.m_7918_(0,-6,0),false,2);
        generateTwoStar(context,topBlockPos.m_7918_(0,-7,0),false);
        generateThreeStar(context,topBlockPos.m_7918_(0,-8,0),true);


        randomSpreadThree(context,topBlockPos.m_7918_(0,-9,0),true,2);
        randomSpreadThree(context,topBlockPos.m_7918_(0,-10,0),false,2);
        randomSpreadTwo(context,topBlockPos.m_7918_(0,-11,0),false,2);
        generateThreeStar(context,topBlockPos.m_7918_(0,-12,0),false);


        randomSpreadFour(context,topBlockPos.m_7918_(0,-13,0),true,2);
        randomSpreadFour(context,topBlockPos.m_7918_(0,-14,0),false,2);
        generateTwoStar(context,topBlockPos.m_7918_(0,-15,0),false);


        // Rows -12 to -15 get another set of calls here after the group above, including a second
        // randomSpreadFour at -13 that is given 4.
        randomSpreadFour(context,topBlockPos.m_7918_(0,-12,0),true,2);
        randomSpreadFour(context,topBlockPos.m_7918_(0,-13,0),true,4);
        randomSpreadFour(context,topBlockPos.m_7918_(0,-14,0),false,2);
        generateTwoStar(context,topBlockPos.m_7918_(0,-15,0),false);


        generateFiveStar(context,topBlockPos.m_7918_(0,-16,0),true);
        randomSpreadFive(context,topBlockPos.m_7918_(0,-17,0),false,2);
        randomSpreadFour(context,topBlockPos.m_7918_(0,-18,0),false,2);
        generateFiveStar(context,topBlockPos.m_7918_(0,-19,0),false);

        randomSpreadFive(context,topBlockPos.m_7918_(0,-20,0),false,2);
        randomSpreadFour(context,topBlockPos.m_7918_(0,-21,0),false,2);
        randomSpreadFive(context,topBlockPos.m_7918_(0,-22,0),false,2);
        generateFiveStar(context,topBlockPos.m_7918_(0,-23,0),false);

        // Lowest row: topBlockPos sits at height 25 to 27, so this row lands at height 1 to 3
        // above the origin.
        randomSpreadFour(context,topBlockPos.m_7918_(0,-24,0),false,2);


        // Returns true whenever both placement checks passed.
        return true;
    }
}

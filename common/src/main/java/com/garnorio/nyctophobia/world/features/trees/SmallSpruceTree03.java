/*
 * Grows a small straight spruce with a trunk of 13 to 15 logs, after the FeatureHelper checks
 * approve the origin. The trunk loop places the logs and brings topBlockPos to one above the
 * highest log. Leaves start at that point and go downward, first a short tip, then layered helper
 * calls, with one generateBranchesOne call at row -8. Every position is a fixed offset from
 * topBlockPos.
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

public class SmallSpruceTree03 extends BaseSpruceTree {

    /**
     * Base trunk length before the 0 to 2 extra, and the value given to canGenerate.
     */
    private final int trunkHeight = 13;

    public SmallSpruceTree03(Codec<NTreeFeatureConfig> config) {
        super(config);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NTreeFeatureConfig> context) {
        WorldGenLevel worldgenlevel = context.m_159774_();
        BlockPos blockpos = context.m_159777_();
        // Only the trunk loop moves this; the later m_7918_ calls build separate positions.
        BlockPos.MutableBlockPos topBlockPos = new BlockPos.MutableBlockPos().m_122190_(blockpos);

        BlockState woodState = context.m_159778_().woodState;
        BlockState leafState = context.m_159778_().leafState;
        RandomSource rand = context.m_225041_();
        // Yields a trunk of 13, 14 or 15 logs.
        int offsetTrunk = rand.m_188503_(3);


        // Checks precede every write, so a false return leaves nothing placed by this method.
        if(!FeatureHelper.canBePlaced(worldgenlevel,blockpos.m_7495_(),worldgenlevel.m_8055_(blockpos.m_7495_()))){
            return false;
        }

        if(!FeatureHelper.canGenerate(worldgenlevel,blockpos,trunkHeight)){
            return false;
        }


        // 树干
        for (int i = 0; i < trunkHeight + offsetTrunk; i++) {
            // Log i is i blocks above the origin; with offsetTrunk 0 the logs fill heights 0 to 12
            // and topBlockPos ends at 13.
            worldgenlevel.m_7731_(blockpos.m_6630_(i), woodState, 2);
            topBlockPos.m_122184_(0,1,0);
        }
        // The tip starts lower than in the other variants: one above topBlockPos, then
        // topBlockPos, then row -1, which is the height of the top log.
        setLeaves(context,topBlockPos.m_7918_(0,1,0),leafState);
        setLeaves(context,topBlockPos.m_7918_(0,0,0),leafState);

        setLeaves(context,topBlockPos.m_7918_(0,-1,0),leafState);

        generateOneStar(context,topBlockPos.m_7918_(0,-1,0),false);

        randomSpreadOne(context,topBlockPos.m_7918_(0,-2,0),false,2);

        randomSpreadOne(context,topBlockPos.m_7918_(0,-3,0),false,2);
        generateOneStar(context,topBlockPos.m_7918_(0,-4,0),false);
        generateTwoStar(context,topBlockPos.m_7918_(0,-5,0),false);


        generateOneStar(context,topBlockPos.m_7918_(0,-6,0),false);

        // Rows -6 and -7 each get a generateOneStar and a randomSpreadTwo that is given 3 rather
        // than the usual 2.
        randomSpreadTwo(context,topBlockPos.m_7918_(0,-6,0),false,3);

        generateOneStar(context,topBlockPos.m_7918_(0,-7,0),false);
        randomSpreadTwo(context,topBlockPos.m_7918_(0,-7,0),false,3);

        generateTwoStar(context,topBlockPos.m_7918_(0,-8,0),false);
        // This is the only call in these trees that goes through generateBranchesOne; it shares
        // row -8 with the generateTwoStar just above.
        generateBranchesOne(context,topBlockPos.m_7918_(0,-8,0),1);

        randomSpreadTwo(context,topBlockPos.m_7918_(0,-9,0),false,3);
        generateThreeStar(context,topBlockPos.m_7918_(0,-10,0),false);

        // Lowest row: with topBlockPos at height 13 to 15, this row lands at height 2 to 4 above
        // the origin.
        generateFourStar(context,topBlockPos.m_7918_(0,-11,0),true);




        // Returns true whenever both placement checks passed.
        return true;
    }
}

/*
 * Grows a small straight spruce with a trunk of 12 to 14 logs, after FeatureHelper approves the
 * ground under the origin and the space above it. The trunk loop places the logs and walks
 * topBlockPos up to one above the highest log. From there a four-leaf tip and a run of leaf layers
 * are added downward, each at a fixed offset through the BaseSpruceTree helpers.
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

public class SmallSpruceTree01 extends BaseSpruceTree {

    /**
     * Base trunk length; offsetTrunk adds 0 to 2 on top, but only this value is given to
     * canGenerate.
     */
    private final int trunkHeight = 12;

    public SmallSpruceTree01(Codec<NTreeFeatureConfig> config) {
        super(config);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NTreeFeatureConfig> context) {
        WorldGenLevel worldgenlevel = context.m_159774_();
        BlockPos blockpos = context.m_159777_();
        // Advanced only by the trunk loop; the m_7918_ calls build new positions and leave it in
        // place.
        BlockPos.MutableBlockPos topBlockPos = new BlockPos.MutableBlockPos().m_122190_(blockpos);

        BlockState woodState = context.m_159778_().woodState;
        BlockState leafState = context.m_159778_().leafState;
        RandomSource rand = context.m_225041_();
        // Gives a trunk of 12, 13 or 14 logs.
        int offsetTrunk = rand.m_188503_(3);


        // Both checks come before any write, so false means this method placed nothing.
        if(!FeatureHelper.canBePlaced(worldgenlevel,blockpos.m_7495_(),worldgenlevel.m_8055_(blockpos.m_7495_()))){
            return false;
        }

        if(!FeatureHelper.canGenerate(worldgenlevel,blockpos,trunkHeight)){
            return false;
        }


        // 树干
        for (int i = 0; i < trunkHeight + offsetTrunk; i++) {
            // Log i is i blocks above the origin; with offsetTrunk 0 the logs fill heights 0 to 11
            // and topBlockPos finishes at 12.
            worldgenlevel.m_7731_(blockpos.m_6630_(i), woodState, 2);
            topBlockPos.m_122184_(0,1,0);
        }

        // 生成 第一片叶子
        setLeaves(context,topBlockPos.m_7918_(0,3,0),leafState);
        setLeaves(context,topBlockPos.m_7918_(0,2,0),leafState);
        setLeaves(context,topBlockPos.m_7918_(0,1,0),leafState);

        setLeaves(context,topBlockPos.m_7918_(0,0,0),leafState);
        // Row -2 gets no call of its own, so the layers at -1 and -3 are placed with a one-row gap
        // between them.
        generateOneStar(context,topBlockPos.m_7918_(0,0,0),false);
        randomSpreadTwo(context,topBlockPos.m_7918_(0,-1,0),true,2);
        generateOneStar(context,topBlockPos.m_7918_(0,-3,0),false);
        generateTwoStar(context,topBlockPos.m_7918_(0,-4,0),false);
        randomSpreadTwo(context,topBlockPos.m_7918_(0,-5,0),false,2);
        generateTwoStar(context,topBlockPos.m_7918_(0,-6,0),false);
        generateThreeStar(context,topBlockPos.m_7918_(0,-7,0),true);

        // Lower rows: with topBlockPos at height 12 to 14, row -10 lands at height 2 to 4 above
        // the origin.
        randomSpreadOne(context,topBlockPos.m_7918_(0,-8,0),false,4);
        generateTwoStar(context,topBlockPos.m_7918_(0,-9,0),false);
        generateThreeStar(context,topBlockPos.m_7918_(0,-10,0),false);



        // Returns true whenever the placement checks passed.
        return true;
    }
}

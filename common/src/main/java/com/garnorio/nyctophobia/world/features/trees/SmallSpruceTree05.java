/*
 * Builds one spruce-style tree in the same way as its sibling trees: it validates the soil and the
 * space, writes a trunk of trunkHeight plus a random offset, and stacks leaf layers relative to
 * the mutable position left by the trunk loop. Its crown is denser, because several layers get
 * both a fixed star shape and a random spread on the same offset. Any failed check returns false
 * before a block is placed.
 */
package com.garnorio.nyctophobia.world.features.trees;

import com.garnorio.nyctophobia.world.features.surfaceFeatures.FeatureHelper;
import com.garnorio.nyctophobia.world.features.trees.config.NTreeFeatureConfig;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class SmallSpruceTree05 extends BaseSpruceTree{
    /**
     * Base trunk length, which is the only height passed to canGenerate; the random offset is
     * added only in the loop.
     */
    private final int trunkHeight = 15;

    public SmallSpruceTree05(Codec<NTreeFeatureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NTreeFeatureConfig> context) {

        WorldGenLevel world = context.m_159774_();
        BlockPos origin = context.m_159777_();
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos().m_122190_(origin);
        BlockState wood = context.m_159778_().woodState;
        BlockState leaf = context.m_159778_().leafState;
        // Passes 3 where SmallSpruceTree04 and SmallSpruceTree06 pass 2, so this tree's
        // trunkOffset is drawn with a larger argument.
        int trunkOffset = context.m_225041_().m_188503_(3);


        BlockState soil = world.m_8055_(origin.m_7495_());
        // The soil check and the space check both come before the trunk loop, so a rejected
        // placement writes nothing here.
        if(!FeatureHelper.canBePlaced(world, origin.m_7495_(), soil)){
            return false;
        }

        if(!FeatureHelper.canGenerate(world, origin, trunkHeight)){
            return false;
        }

        // The loop writes trunkHeight + trunkOffset wood blocks and steps mutable once per block;
        // with trunkOffset 2 that is 17 blocks.
        for(int i = 0; i < trunkHeight + trunkOffset; ++i) {
            world.m_7731_(origin.m_6630_(i), wood, 2);
            mutable.m_122184_(0, 1, 0);
        }

        // A five-layer leaf cap from +4 down to 0, with random spreads added at +1 and 0 to
        // roughen its lower end.
        setLeaves(context, mutable.m_7918_(0,4,0), leaf);
        setLeaves(context, mutable.m_7918_(0,3,0), leaf);
        setLeaves(context, mutable.m_7918_(0,2,0), leaf);
        setLeaves(context, mutable.m_7918_(0,1,0), leaf);
        randomSpreadOne(context, mutable.m_7918_(0,1,0), false, 2);
        setLeaves(context, mutable.m_7918_(0,0,0), leaf);
        randomSpreadOne(context, mutable.m_7918_(0,0,0), false, 2);

        // From -1 to -12 the layers do not widen steadily: three-wide spreads reach -4, but a
        // one-star appears again at -6.
        generateOneStar(context, mutable.m_7918_(0,-1,0), false);
        randomSpreadOne(context, mutable.m_7918_(0,-2,0), false, 2);

        randomSpreadTwo(context, mutable.m_7918_(0,-3,0), false, 2);
        randomSpreadThree(context, mutable.m_7918_(0,-4,0), false, 2);
        randomSpreadTwo(context, mutable.m_7918_(0,-5,0), false, 2);

        generateOneStar(context, mutable.m_7918_(0,-6,0), false);
        randomSpreadThree(context, mutable.m_7918_(0,-7,0), false, 2);

        // At -8, -10, -11 and -12 a star and a spread share one layer, and each spread uses the
        // next size up from its star: two with three, and three with four.
        generateTwoStar(context, mutable.m_7918_(0,-8,0), false);
        randomSpreadThree(context, mutable.m_7918_(0,-8,0), false, 2);
        randomSpreadTwo(context, mutable.m_7918_(0,-9,0), false, 2);

        generateThreeStar(context, mutable.m_7918_(0,-10,0), false);
        randomSpreadFour(context, mutable.m_7918_(0,-10,0), false, 2);

        generateTwoStar(context, mutable.m_7918_(0,-11,0), false);
        randomSpreadThree(context, mutable.m_7918_(0,-11,0), false, 2);
        // The lowest leaf layer sits at -12, so it is 12 steps below mutable's final position.
        generateThreeStar(context, mutable.m_7918_(0,-12,0), false);
        randomSpreadFour(context, mutable.m_7918_(0,-12,0), false, 2);

        return true;
    }

}

/*
 * Grows a tall spruce whose trunk shifts twice in one random horizontal direction, then stacks a
 * canopy down from its top. After the ground check and the canGenerate check, it places three
 * vertical log runs: one at the origin, one a step along direction and one two steps along. A
 * mutable cursor is then put on the top log. Each leaf and canopy call takes a fixed height offset
 * from that cursor, so moving the cursor sideways shifts every later layer. The cursor steps back
 * twice, so lower layers centre over the earlier trunk columns.
 */
package com.garnorio.nyctophobia.world.features.trees;

import com.garnorio.nyctophobia.world.features.surfaceFeatures.FeatureHelper;
import com.garnorio.nyctophobia.world.features.trees.config.NTreeFeatureConfig;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class LargeBentSpruceTree01 extends BaseSpruceTree {
    /**
     * This is the height passed to canGenerate; the top log actually sits at 24 + offsetTrunk
     * above the origin.
     */
    private final int trunkHeight = 24;

    public LargeBentSpruceTree01(Codec<NTreeFeatureConfig> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NTreeFeatureConfig> context) {
        WorldGenLevel world = context.m_159774_();
        BlockPos blockPos = context.m_159777_();
        BlockPos.MutableBlockPos blockPosMutable = new BlockPos.MutableBlockPos().m_122190_(blockPos);

        BlockState wood = context.m_159778_().woodState;
        BlockState leaf = context.m_159778_().leafState;

        RandomSource random = context.m_225041_();
        // A value from 0 to 2 that raises every run boundary and the whole canopy together; for
        // example, 2 gives runs at y 0..10, 11..18 and 19..26.
        int offsetTrunk = random.m_188503_(3);
        Direction.Axis axis = random.m_188499_() ? Direction.Axis.X : Direction.Axis.Z;
        Direction direction = Direction.m_122387_(axis, random.m_188499_() ? Direction.AxisDirection.POSITIVE : Direction.AxisDirection.NEGATIVE);

        // The block under the origin and its state go to canBePlaced; if either check fails,
        // nothing is placed.
        if(!FeatureHelper.canBePlaced(world, blockPos.m_7495_(), world.m_8055_(blockPos.m_7495_()))) {
            return false;
        }
        if(!FeatureHelper.canGenerate(world, blockPos, trunkHeight)) {
            return false;
        }

        for(int i = 0; i <= 8 + offsetTrunk; i++) {
            world.m_7731_(blockPos.m_6630_(i), wood, 2);
        }

        for(int i = 9 + offsetTrunk; i < 17 + offsetTrunk; i++) {
            world.m_7731_(blockPos.m_6630_(i).m_121945_(direction), wood, 2);
        }

        for(int i = 17 + offsetTrunk; i <= 24 + offsetTrunk; i++) {
            world.m_7731_(blockPos.m_6630_(i).m_5484_(direction, 2), wood, 2);
        }

        // The cursor starts at the origin and this adds to it, so it lands on the top log: y 24 +
        // offsetTrunk, two steps along direction.
        blockPosMutable.m_122184_(0, 24 + offsetTrunk, 0);
        blockPosMutable.m_122175_(direction, 2);

        // The topmost leaves form a spire up to five above the top log, leaning one step further
        // along direction, with one leaf on the opposite side at height two.
        setLeaves(context, blockPosMutable.m_7918_(0, 5, 0).m_121945_(direction), leaf);
        setLeaves(context, blockPosMutable.m_7918_(0, 4, 0).m_121945_(direction), leaf);
        setLeaves(context, blockPosMutable.m_7918_(0, 3, 0).m_121945_(direction), leaf);
        setLeaves(context, blockPosMutable.m_7918_(0, 3, 0), leaf);
        setLeaves(context, blockPosMutable.m_7918_(0, 2, 0), leaf);
        setLeaves(context, blockPosMutable.m_7918_(0, 1, 0), leaf);
        setLeaves(context, blockPosMutable.m_7918_(0, 2, 0).m_121945_(direction.m_122424_()), leaf);

        // Canopy layers run from one above the top log down to 21 below it. Each offset builds a
        // new position, so these calls never move the cursor itself.
        generateOneStar(context, blockPosMutable.m_7918_(0, 1, 0), false);
        generateTwoStar(context, blockPosMutable.m_7918_(0, 0, 0), true);
        randomSpreadOne(context, blockPosMutable.m_7918_(0, -1, 0), false, 2);
        generateOneStar(context, blockPosMutable.m_7918_(0, -2, 0), false);
        generateTwoStar(context, blockPosMutable.m_7918_(0, -3, 0), false);
        randomSpreadThree(context, blockPosMutable.m_7918_(0, -3, 0), true, 2);
        randomSpreadTwo(context, blockPosMutable.m_7918_(0, -4, 0), false, 2);
        generateOneStar(context, blockPosMutable.m_7918_(0, -5, 0), false);
        generateTwoStar(context, blockPosMutable.m_7918_(0, -6, 0), false);
        generateThreeStar(context, blockPosMutable.m_7918_(0, -7, 0), true);
        // This moves the cursor back over the middle trunk run, one step along direction from the
        // origin, for the layers from seven below the top downward.
        blockPosMutable.m_122175_(direction.m_122424_(), 1);
        randomSpreadThree(context, blockPosMutable.m_7918_(0, -7, 0), true, 2);
        generateOneStar(context, blockPosMutable.m_7918_(0, -8, 0), false);
        randomSpreadTwo(context, blockPosMutable.m_7918_(0, -8, 0), false, 4);
        generateTwoStar(context, blockPosMutable.m_7918_(0, -9, 0), false);
        generateThreeStar(context, blockPosMutable.m_7918_(0, -10, 0), false);
        generateFourStar(context, blockPosMutable.m_7918_(0, -11, 0), true);
        generateOneStar(context, blockPosMutable.m_7918_(0, -12, 0), false);
        randomSpreadTwo(context, blockPosMutable.m_7918_(0, -12, 0), false, 4);
        generateTwoStar(context, blockPosMutable.m_7918_(0, -13, 0), false);
        // The second step back puts the cursor over the origin column; with offsetTrunk 0 the
        // layers from 13 to 21 below the top fall at y 11 down to y 3.
        blockPosMutable.m_122175_(direction.m_122424_(), 1);
        generateTwoStar(context, blockPosMutable.m_7918_(0, -13, 0), false);
        randomSpreadFour(context, blockPosMutable.m_7918_(0, -13, 0), false, 4);
        generateThreeStar(context, blockPosMutable.m_7918_(0, -14, 0), false);
        randomSpreadFour(context, blockPosMutable.m_7918_(0, -14, 0), false, 4);
        generateFourStar(context, blockPosMutable.m_7918_(0, -15, 0), true);
        randomSpreadFour(context, blockPosMutable.m_7918_(0, -15, 0), false, 4);
        generateTwoStar(context, blockPosMutable.m_7918_(0, -16, 0), false);
        randomSpreadFour(context, blockPosMutable.m_7918_(0, -16, 0), false, 8);
        generateThreeStar(context, blockPosMutable.m_7918_(0, -17, 0), false);
        randomSpreadFour(context, blockPosMutable.m_7918_(0, -17, 0), false, 4);
        generateFourStar(context, blockPosMutable.m_7918_(0, -18, 0), false);
        randomSpreadFive(context, blockPosMutable.m_7918_(0, -18, 0), false, 4);
        generateFiveStar(context, blockPosMutable.m_7918_(0, -19, 0), true);
        generateThreeStar(context, blockPosMutable.m_7918_(0, -20, 0), false);
        generateOneStar(context, blockPosMutable.m_7918_(0, -21, 0), false);
        // The result is true whenever both checks passed, whatever the placement calls did.
        return true;
    }
}

package com.garnorio.nyctophobia.world.features.trees;

import com.garnorio.nyctophobia.world.features.trees.config.NTreeFeatureConfig;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.TreeFeature;

/**
 * The crown layers the spruce trees are built from. Each layer is centred on a trunk position and never replaces the
 * trunk or the ground: leaves only go where there is air or leaves.
 *
 * <p>A star of radius n covers every column within n steps of the centre (a diamond); a wide one covers the square
 * of radius n with its four corners cut. A random spread puts a leaf on each column of the outline at radius n with
 * a chance of one in the given number.
 */
public abstract class BaseSpruceTree extends Feature<NTreeFeatureConfig> {
    protected BaseSpruceTree(Codec<NTreeFeatureConfig> codec) {
        super(codec);
    }

    /** Places the leaf at pos if the spot is free. */
    protected void setLeaves(FeaturePlaceContext<NTreeFeatureConfig> context, BlockPos pos, BlockState leaf) {
        WorldGenLevel level = context.m_159774_();
        if (TreeFeature.m_67272_(level, pos)) {
            level.m_7731_(pos, leaf, 2);
        }
    }

    protected void generateOneStar(FeaturePlaceContext<NTreeFeatureConfig> context, BlockPos center, boolean wide) {
        star(context, center, 1, wide);
    }

    protected void generateTwoStar(FeaturePlaceContext<NTreeFeatureConfig> context, BlockPos center, boolean wide) {
        star(context, center, 2, wide);
    }

    protected void generateThreeStar(FeaturePlaceContext<NTreeFeatureConfig> context, BlockPos center, boolean wide) {
        star(context, center, 3, wide);
    }

    protected void generateFourStar(FeaturePlaceContext<NTreeFeatureConfig> context, BlockPos center, boolean wide) {
        star(context, center, 4, wide);
    }

    protected void generateFiveStar(FeaturePlaceContext<NTreeFeatureConfig> context, BlockPos center, boolean wide) {
        star(context, center, 5, wide);
    }

    protected void randomSpreadOne(FeaturePlaceContext<NTreeFeatureConfig> context, BlockPos center, boolean wide, int chance) {
        spread(context, center, 1, wide, chance);
    }

    protected void randomSpreadTwo(FeaturePlaceContext<NTreeFeatureConfig> context, BlockPos center, boolean wide, int chance) {
        spread(context, center, 2, wide, chance);
    }

    protected void randomSpreadThree(FeaturePlaceContext<NTreeFeatureConfig> context, BlockPos center, boolean wide, int chance) {
        spread(context, center, 3, wide, chance);
    }

    protected void randomSpreadFour(FeaturePlaceContext<NTreeFeatureConfig> context, BlockPos center, boolean wide, int chance) {
        spread(context, center, 4, wide, chance);
    }

    protected void randomSpreadFive(FeaturePlaceContext<NTreeFeatureConfig> context, BlockPos center, boolean wide, int chance) {
        spread(context, center, 5, wide, chance);
    }

    /**
     * One-block branches of wood out of the trunk at this height, one to each side with a chance of one in the given
     * number, lying along their side's axis where the wood has one.
     */
    protected void generateBranchesOne(FeaturePlaceContext<NTreeFeatureConfig> context, BlockPos center, int chance) {
        BlockState wood = context.m_159778_().woodState;
        for (Direction side : Direction.Plane.HORIZONTAL) {
            BlockPos branch = center.m_121945_(side);
            if (context.m_225041_().m_188503_(chance) == 0 && TreeFeature.m_67272_(context.m_159774_(), branch)) {
                context.m_159774_().m_7731_(branch,
                        wood.m_61138_(BlockStateProperties.f_61365_) ? wood.m_61124_(BlockStateProperties.f_61365_, side.m_122434_()) : wood, 2);
            }
        }
    }

    private void star(FeaturePlaceContext<NTreeFeatureConfig> context, BlockPos center, int radius, boolean wide) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if ((dx != 0 || dz != 0) && within(dx, dz, radius, wide)) {
                    setLeaves(context, center.m_7918_(dx, 0, dz), context.m_159778_().leafState);
                }
            }
        }
    }

    private void spread(FeaturePlaceContext<NTreeFeatureConfig> context, BlockPos center, int radius, boolean wide, int chance) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                boolean outline = within(dx, dz, radius, wide) && !within(dx, dz, radius - 1, wide);
                if (outline && context.m_225041_().m_188503_(chance) == 0) {
                    setLeaves(context, center.m_7918_(dx, 0, dz), context.m_159778_().leafState);
                }
            }
        }
    }

    private static boolean within(int dx, int dz, int radius, boolean wide) {
        if (wide) {
            return Math.abs(dx) <= radius && Math.abs(dz) <= radius && !(radius > 0 && Math.abs(dx) == radius && Math.abs(dz) == radius);
        }
        return Math.abs(dx) + Math.abs(dz) <= radius;
    }
}

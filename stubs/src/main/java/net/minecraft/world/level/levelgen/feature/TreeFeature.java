// Stand-in for Minecraft's TreeFeature (no registry serves Minecraft): on soil, runs the trunk placer, then the
// foliage placer at each attachment the trunk hands back.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

/**
 * Grows a tree only over dirt and within build height, by running the trunk placer and then the
 * foliage placer at each attachment it returns; unlike Minecraft's, it skips the free-space check
 * against minimumSize, tree decorators and leaf-distance updates.
 */
public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature(Codec<TreeConfiguration> codec) {
        super(codec);
    }

    public static boolean isAirOrLeaves(LevelSimulatedReader level, BlockPos pos) {
        return level.isStateAtPosition(pos, state -> state.isAir() || state.is(BlockTags.LEAVES));
    }

    public static boolean m_67272_(LevelSimulatedReader level, BlockPos pos) {
        return isAirOrLeaves(level, pos);
    }

    /** Air, leaves and small plants may be replaced by a tree. */
    public static boolean validTreePos(LevelSimulatedReader level, BlockPos pos) {
        return isAirOrLeaves(level, pos) || level.isStateAtPosition(pos, state -> state.getBlock() instanceof BushBlock);
    }

    public static boolean m_67267_(LevelSimulatedReader level, BlockPos pos) {
        return validTreePos(level, pos);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();
        TreeConfiguration config = context.config();
        int height = config.trunkPlacer.getTreeHeight(random);
        if (origin.getY() <= level.getMinBuildHeight() || origin.getY() + height + 1 > level.getMaxBuildHeight()
                || !level.getBlockState(origin.below()).is(BlockTags.DIRT)) {
            return false;
        }
        BiConsumer<BlockPos, BlockState> setter = (pos, state) -> level.setBlock(pos, state, 19);
        List<FoliagePlacer.FoliageAttachment> attachments = config.trunkPlacer.m_213934_(level, setter, random, height, origin, config);
        for (FoliagePlacer.FoliageAttachment attachment : attachments) {
            config.foliagePlacer.createFoliage(level, setter, random, config, attachment);
        }
        return true;
    }
}

// Stand-in for Minecraft's AbstractHugeMushroomFeature (no registry serves Minecraft): checks that the column is
// free over soil (leaving the mutable position at the top of the checked column), then makes the cap and the trunk.
// Each step has a plain and an obfuscated name; the plain one hands on to the other.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.HugeMushroomFeatureConfiguration;

public abstract class AbstractHugeMushroomFeature extends Feature<HugeMushroomFeatureConfiguration> {
    public AbstractHugeMushroomFeature(Codec<HugeMushroomFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<HugeMushroomFeatureConfiguration> context) {
        LevelAccessor level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();
        HugeMushroomFeatureConfiguration config = context.config();
        int height = 4 + random.nextInt(3);
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        if (!isValidPosition(level, origin, height, mutable, config)) {
            return false;
        }
        makeCap(level, random, origin, height, mutable, config);
        placeTrunk(level, random, origin, config, height, mutable);
        return true;
    }

    protected boolean isValidPosition(LevelAccessor level, BlockPos origin, int height, BlockPos.MutableBlockPos mutable,
                                      HugeMushroomFeatureConfiguration config) {
        if (origin.getY() <= level.getMinBuildHeight() || origin.getY() + height + 1 >= level.getMaxBuildHeight()
                || !level.getBlockState(origin.below()).is(BlockTags.DIRT)) {
            return false;
        }
        for (int y = 0; y <= height; y++) {
            int radius = getTreeRadiusForHeight(-1, -1, config.foliageRadius, y);
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockState state = level.getBlockState(mutable.set(origin).move(dx, y, dz));
                    if (!state.isAir() && !state.is(BlockTags.LEAVES)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    protected int getTreeRadiusForHeight(int unused1, int unused2, int capSize, int y) {
        return m_6794_(unused1, unused2, capSize, y);
    }

    /** By default the whole column up to the cap is checked at the cap's radius. */
    protected int m_6794_(int unused1, int unused2, int capSize, int y) {
        return capSize;
    }

    protected void makeCap(LevelAccessor level, RandomSource random, BlockPos origin, int height, BlockPos.MutableBlockPos mutable,
                           HugeMushroomFeatureConfiguration config) {
        m_213950_(level, random, origin, height, mutable, config);
    }

    /** By default a flat square cap of the configured radius on top of the stem. */
    protected void m_213950_(LevelAccessor level, RandomSource random, BlockPos origin, int height, BlockPos.MutableBlockPos mutable,
                             HugeMushroomFeatureConfiguration config) {
        for (int dx = -config.foliageRadius; dx <= config.foliageRadius; dx++) {
            for (int dz = -config.foliageRadius; dz <= config.foliageRadius; dz++) {
                mutable.set(origin).move(dx, height, dz);
                if (!level.getBlockState(mutable).isSolidRender(level, mutable)) {
                    setBlock(level, mutable, config.capProvider.getState(random, origin));
                }
            }
        }
    }

    protected void placeTrunk(LevelAccessor level, RandomSource random, BlockPos origin, HugeMushroomFeatureConfiguration config,
                              int height, BlockPos.MutableBlockPos mutable) {
        m_224929_(level, random, origin, config, height, mutable);
    }

    /** By default a one-block stem from the origin up to the cap. */
    protected void m_224929_(LevelAccessor level, RandomSource random, BlockPos origin, HugeMushroomFeatureConfiguration config,
                             int height, BlockPos.MutableBlockPos mutable) {
        for (int y = 0; y < height; y++) {
            mutable.set(origin).move(0, y, 0);
            if (!level.getBlockState(mutable).isSolidRender(level, mutable)) {
                setBlock(level, mutable, config.stemProvider.getState(random, origin));
            }
        }
    }
}

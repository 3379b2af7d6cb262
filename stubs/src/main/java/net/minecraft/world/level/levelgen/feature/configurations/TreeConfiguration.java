// Stand-in for Minecraft's TreeConfiguration (no registry serves Minecraft): the blocks and placers of a tree.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

/**
 * Holds only trunk, foliage and dirt providers, the two placers and minimumSize; unlike
 * Minecraft's, it has no decorators, ignoreVines or forceDirt, and toString is this stub's own.
 */
public class TreeConfiguration implements FeatureConfiguration {
    public static final Codec<TreeConfiguration> CODEC = new Codec<>("{trunk_provider, trunk_placer, foliage_provider, foliage_placer, dirt_provider, minimum_size}");

    public final BlockStateProvider trunkProvider;
    public final TrunkPlacer trunkPlacer;
    public final BlockStateProvider foliageProvider;
    public final FoliagePlacer foliagePlacer;
    public final BlockStateProvider dirtProvider;
    public final TwoLayersFeatureSize minimumSize;

    private TreeConfiguration(TreeConfigurationBuilder builder) {
        this.trunkProvider = builder.trunkProvider;
        this.trunkPlacer = builder.trunkPlacer;
        this.foliageProvider = builder.foliageProvider;
        this.foliagePlacer = builder.foliagePlacer;
        this.dirtProvider = builder.dirtProvider;
        this.minimumSize = builder.minimumSize;
    }

    @Override
    public String toString() {
        return "{trunk=" + trunkProvider + ", foliage=" + foliageProvider + ", dirt=" + dirtProvider + "}";
    }

    /**
     * Unlike Minecraft's builder, this one has no dirt, decorators, ignoreVines or forceDirt
     * setters, so every tree built here keeps the plain dirt default.
     */
    public static class TreeConfigurationBuilder {
        private final BlockStateProvider trunkProvider;
        private final TrunkPlacer trunkPlacer;
        private final BlockStateProvider foliageProvider;
        private final FoliagePlacer foliagePlacer;
        private final TwoLayersFeatureSize minimumSize;
        private BlockStateProvider dirtProvider = BlockStateProvider.simple(Blocks.DIRT);

        public TreeConfigurationBuilder(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider,
                                        FoliagePlacer foliagePlacer, TwoLayersFeatureSize minimumSize) {
            this.trunkProvider = trunkProvider;
            this.trunkPlacer = trunkPlacer;
            this.foliageProvider = foliageProvider;
            this.foliagePlacer = foliagePlacer;
            this.minimumSize = minimumSize;
        }

        public TreeConfiguration build() {
            return new TreeConfiguration(this);
        }
    }
}

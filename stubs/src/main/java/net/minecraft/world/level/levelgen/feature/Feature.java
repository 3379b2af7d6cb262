// Stand-in for Minecraft's Feature (no registry serves Minecraft): a placeable world feature; the vanilla ones the
// mod's data names are registered in BuiltInRegistries.FEATURE.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelWriter;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleRandomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * Registers only three vanilla features, whereas Minecraft registers every vanilla feature here.
 */
public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<TreeConfiguration> TREE = register("tree", new TreeFeature(TreeConfiguration.CODEC));
    public static final Feature<SimpleRandomFeatureConfiguration> SIMPLE_RANDOM_SELECTOR =
            register("simple_random_selector", new SimpleRandomSelectorFeature(SimpleRandomFeatureConfiguration.CODEC));
    public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = register("simple_block", new SimpleBlockFeature(SimpleBlockConfiguration.CODEC));

    private final Codec<FC> configCodec;

    public Feature(Codec<FC> configCodec) {
        this.configCodec = configCodec;
    }

    private static <C extends FeatureConfiguration, F extends Feature<C>> F register(String name, F feature) {
        return Registry.register(BuiltInRegistries.FEATURE, Identifier.withDefaultNamespace(name), feature);
    }

    /** Loads this class, so the vanilla features above are registered. */
    public static void bootstrap() {
    }

    /** The codec that reads this feature's configuration from the world's data. */
    public MapCodec<?> codec() {
        return configCodec;
    }

    /** Places the feature; false when the site is refused. */
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

    /**
     * Builds the context and places without asking the level whether it can write at the origin,
     * whereas Minecraft's place returns false when it cannot.
     */
    public boolean place(FC config, WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return m_142674_(new FeaturePlaceContext<>(level, generator, random, origin, config));
    }

    protected void setBlock(LevelWriter level, BlockPos pos, BlockState state) {
        level.setBlock(pos, state, 3);
    }

    protected void m_5974_(LevelWriter level, BlockPos pos, BlockState state) {
        setBlock(level, pos, state);
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.FEATURE.getKey(this));
    }
}

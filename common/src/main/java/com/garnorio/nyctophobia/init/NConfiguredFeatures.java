/*
 * Declares the keys of the mod's configured features and, in bootstrap, pairs each key with a
 * feature and its configuration. The custom tree features share one config shape. A single spruce
 * log-and-leaves config drives the straight and bent trees, and a basalt-and-air config reuses
 * three of them as burnt trees. The trees are grouped into uniform random selectors per biome,
 * alongside a vanilla tree built with the mod's trunk placer. Every other custom feature takes an
 * empty configuration, and the lichen uses a vanilla simple-block feature.
 */
package com.garnorio.nyctophobia.init;

import com.garnorio.nyctophobia.data.NRegistryContext;
import com.garnorio.nyctophobia.world.features.trees.config.NTreeFeatureConfig;
import com.garnorio.nyctophobia.world.trunk.DeepDarkOakTrunkPlacer;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.HugeMushroomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleRandomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * The mod's configured features: each registered feature with its configuration, and the tree mixes the biomes use.
 */
public class NConfiguredFeatures {
    /** Shared by the configured feature and the mushroom structure, which places the same mushroom. */
    public static final HugeMushroomFeatureConfiguration DEEP_DARK_RED_MUSHROOM_CONFIG = new HugeMushroomFeatureConfiguration(
            BlockStateProvider.simple(Blocks.RED_MUSHROOM_BLOCK), BlockStateProvider.simple(Blocks.MUSHROOM_STEM), 5);

    /**
     * Each key lives in the configured feature registry at nyctophobia:<path>. NPlacedFeatures
     * refers to several of these keys, so renaming a path changes the id that those placed
     * features point at.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> SMALL_SPRUCE_TREE_01 = key("small_spruce_tree_01");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SMALL_SPRUCE_TREE_02 = key("small_spruce_tree_02");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SMALL_SPRUCE_TREE_03 = key("small_spruce_tree_03");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SMALL_SPRUCE_TREE_04 = key("small_spruce_tree_04");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SMALL_SPRUCE_TREE_05 = key("small_spruce_tree_05");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SMALL_SPRUCE_TREE_06 = key("small_spruce_tree_06");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SMALL_BENT_SPRUCE_TREE_01 = key("small_bent_spruce_tree_01");
    public static final ResourceKey<ConfiguredFeature<?, ?>> LARGE_SPRUCE_TREE_01 = key("large_spruce_tree_01");
    public static final ResourceKey<ConfiguredFeature<?, ?>> LARGE_SPRUCE_TREE_02 = key("large_spruce_tree_02");
    public static final ResourceKey<ConfiguredFeature<?, ?>> LARGE_SPRUCE_TREE_03 = key("large_spruce_tree_03");
    public static final ResourceKey<ConfiguredFeature<?, ?>> LARGE_BENT_SPRUCE_TREE_01 = key("large_bent_spruce_tree_01");
    public static final ResourceKey<ConfiguredFeature<?, ?>> LARGE_BENT_SPRUCE_TREE_02 = key("large_bent_spruce_tree_02");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FALLEN_SPRUCE_TREE = key("fallen_spruce_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> HAUNTED_FOREST_TREES = key("haunted_forest_trees");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ERODED_HAUNTED_FOREST_TREES = key("eroded_haunted_forest_trees");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BURNT_FOREST_TREES = key("burnt_forest_trees");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DEEP_DARK_OAK = key("deep_dark_oak");

    public static final ResourceKey<ConfiguredFeature<?, ?>> COBWEB = key("cobweb");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BUSH = key("bush");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MOSS_CARPET = key("moss_carpet");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SOUL_LIGHT = key("soul_light");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MARSH_POOL = key("marsh_pool");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MARSH_ROOTS = key("marsh_roots");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MARSH_THICKET = key("marsh_thicket");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FLOATING_CANDLE = key("floating_candle");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FALLEN_TREE = key("fallen_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DEAD_CORAL_CLAW = key("dead_coral_claw");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DEAD_CORAL_PATCH = key("dead_coral_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DEEP_DARK_RED_MUSHROOM = key("deep_dark_red_mushroom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BURNT_LICHEN = key("burnt_lichen");

    private static ResourceKey<ConfiguredFeature<?, ?>> key(String path) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, new ResourceLocation("nyctophobia", path));
    }

    /**
     * Every add here returns the registered holder, and the selectors below reference those
     * holders directly.
     */
    public static void bootstrap(NRegistryContext<ConfiguredFeature<?, ?>> context) {
        // The first state is the wood and the second the leaves, which is what the basalt-and-air
        // burnt config below relies on.
        NTreeFeatureConfig spruce = new NTreeFeatureConfig(Blocks.SPRUCE_LOG.defaultBlockState(), Blocks.SPRUCE_LEAVES.defaultBlockState());
        // Each of the nine straight trees is registered under its own key and also collected for
        // the haunted forest mix. Because add returns the registered holder, the selector points
        // at the named entries rather than at copies.
        List<Holder<ConfiguredFeature<?, ?>>> straight = List.of(
                add(context, SMALL_SPRUCE_TREE_01, NFeatures.SMALL_SPRUCE_TREE_01, spruce),
                add(context, SMALL_SPRUCE_TREE_02, NFeatures.SMALL_SPRUCE_TREE_02, spruce),
                add(context, SMALL_SPRUCE_TREE_03, NFeatures.SMALL_SPRUCE_TREE_03, spruce),
                add(context, SMALL_SPRUCE_TREE_04, NFeatures.SMALL_SPRUCE_TREE_04, spruce),
                add(context, SMALL_SPRUCE_TREE_05, NFeatures.SMALL_SPRUCE_TREE_05, spruce),
                add(context, SMALL_SPRUCE_TREE_06, NFeatures.SMALL_SPRUCE_TREE_06, spruce),
                add(context, LARGE_SPRUCE_TREE_01, NFeatures.LARGE_SPRUCE_TREE_01, spruce),
                add(context, LARGE_SPRUCE_TREE_02, NFeatures.LARGE_SPRUCE_TREE_02, spruce),
                add(context, LARGE_SPRUCE_TREE_03, NFeatures.LARGE_SPRUCE_TREE_03, spruce));
        // The eroded mix holds three bent trees and the fallen spruce, so one in four
        // eroded-forest tree picks lays a fallen tree.
        List<Holder<ConfiguredFeature<?, ?>>> eroded = List.of(
                add(context, SMALL_BENT_SPRUCE_TREE_01, NFeatures.SMALL_BENT_SPRUCE_TREE_01, spruce),
                add(context, LARGE_BENT_SPRUCE_TREE_01, NFeatures.LARGE_BENT_SPRUCE_TREE_01, spruce),
                add(context, LARGE_BENT_SPRUCE_TREE_02, NFeatures.LARGE_BENT_SPRUCE_TREE_02, spruce),
                add(context, FALLEN_SPRUCE_TREE, NFeatures.FALLEN_SPRUCE_TREE, spruce));
        // Burnt trees are the small spruces in basalt with no leaves left.
        NTreeFeatureConfig burnt = new NTreeFeatureConfig(Blocks.BASALT.defaultBlockState(), Blocks.AIR.defaultBlockState());
        // Holder.direct keeps these three inline. They get no key of their own and exist only
        // inside the burnt-forest selector, so nothing else can refer to them.
        List<Holder<ConfiguredFeature<?, ?>>> burntTrees = List.of(
                Holder.direct(new ConfiguredFeature<>(NFeatures.SMALL_SPRUCE_TREE_01.get(), burnt)),
                Holder.direct(new ConfiguredFeature<>(NFeatures.SMALL_SPRUCE_TREE_02.get(), burnt)),
                Holder.direct(new ConfiguredFeature<>(NFeatures.SMALL_BENT_SPRUCE_TREE_01.get(), burnt)));
        // Each selector picks one member uniformly per placement: with nine straight trees, each
        // tree has a one-in-nine chance, and with three burnt trees, one in three.
        context.add(HAUNTED_FOREST_TREES, selector(straight));
        context.add(ERODED_HAUNTED_FOREST_TREES, selector(eroded));
        context.add(BURNT_FOREST_TREES, selector(burntTrees));
        // A vanilla tree: dark oak logs from the mod's trunk placer, blob foliage with radius 2,
        // offset 0 and height 3, and a two-layer size with limit 1, lower size 1 and upper size 2.
        context.add(DEEP_DARK_OAK, new ConfiguredFeature<>(Feature.TREE, new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.simple(Blocks.DARK_OAK_LOG), new DeepDarkOakTrunkPlacer(12, 4, 2),
                BlockStateProvider.simple(Blocks.DARK_OAK_LEAVES), new BlobFoliagePlacer(ConstantInt.of(2), ConstantInt.of(0), 3),
                new TwoLayersFeatureSize(1, 1, 2)).build()));

        // These features take an empty configuration, so what each one places is decided by its
        // own class. Their key paths match the feature paths but belong to a different registry.
        add(context, COBWEB, NFeatures.COBWEB, NoneFeatureConfiguration.INSTANCE);
        add(context, BUSH, NFeatures.BUSH, NoneFeatureConfiguration.INSTANCE);
        add(context, MOSS_CARPET, NFeatures.MOSS_CARPET, NoneFeatureConfiguration.INSTANCE);
        add(context, SOUL_LIGHT, NFeatures.SOUL_LIGHT, NoneFeatureConfiguration.INSTANCE);
        add(context, MARSH_POOL, NFeatures.MARSH_POOL, NoneFeatureConfiguration.INSTANCE);
        add(context, MARSH_ROOTS, NFeatures.MARSH_ROOTS, NoneFeatureConfiguration.INSTANCE);
        add(context, MARSH_THICKET, NFeatures.MARSH_THICKET, NoneFeatureConfiguration.INSTANCE);
        add(context, FLOATING_CANDLE, NFeatures.FLOATING_CANDLE, NoneFeatureConfiguration.INSTANCE);
        add(context, FALLEN_TREE, NFeatures.FALLEN_TREE, NoneFeatureConfiguration.INSTANCE);
        add(context, DEAD_CORAL_CLAW, NFeatures.DEAD_CORAL_CLAW, NoneFeatureConfiguration.INSTANCE);
        add(context, DEAD_CORAL_PATCH, NFeatures.DEAD_CORAL_PATCH, NoneFeatureConfiguration.INSTANCE);
        // In the shared config, the 5 is the cap's foliage radius.
        add(context, DEEP_DARK_RED_MUSHROOM, NFeatures.DEEP_DARK_RED_MUSHROOM, DEEP_DARK_RED_MUSHROOM_CONFIG);
        // Registered directly rather than through add because it uses a vanilla feature, not an
        // NFeatures supplier; it places a single glow lichen block.
        context.add(BURNT_LICHEN, new ConfiguredFeature<>(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(Blocks.GLOW_LICHEN))));
    }

    /**
     * Calls get on the NFeatures supplier at bootstrap time, so the feature behind that
     * registration must be obtainable when data generation runs. The bound on C ties the config
     * type to what the feature accepts, so a mismatched config does not compile.
     */
    private static <C extends FeatureConfiguration, F extends Feature<C>> Holder<ConfiguredFeature<?, ?>> add(
            NRegistryContext<ConfiguredFeature<?, ?>> context, ResourceKey<ConfiguredFeature<?, ?>> key, Supplier<F> feature, C config) {
        return context.add(key, new ConfiguredFeature<>(feature.get(), config));
    }

    /** Places one of the given features, drawn at random. */
    private static ConfiguredFeature<?, ?> selector(List<Holder<ConfiguredFeature<?, ?>>> features) {
        // The selector takes placed features, so inlinePlaced wraps each configured feature in an
        // unkeyed placed feature with no modifiers. Where the chosen tree lands is decided by the
        // outer placed feature in NPlacedFeatures.
        List<Holder<PlacedFeature>> placed = features.stream().map(PlacementUtils::inlinePlaced).toList();
        return new ConfiguredFeature<>(Feature.SIMPLE_RANDOM_SELECTOR, new SimpleRandomFeatureConfiguration(HolderSet.direct(placed)));
    }
}

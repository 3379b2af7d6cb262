/*
 * Registers every custom feature class through RegistryHelper, one static field per feature, and
 * keeps a Supplier for each so NConfiguredFeatures can fetch the instance later. Registration runs
 * in field order during class initialization, which init triggers when Nyctophobia.init calls it.
 * Each factory lambda passes the codec of the configuration its feature reads: the tree config for
 * trees, an empty config for most surface features, and the vanilla huge-mushroom config for the
 * mushroom.
 */
package com.garnorio.nyctophobia.init;

import com.garnorio.nyctophobia.platform.RegistryHelper;
import com.garnorio.nyctophobia.world.features.surfaceFeatures.BushFeature;
import com.garnorio.nyctophobia.world.features.surfaceFeatures.CobwebFeature;
import com.garnorio.nyctophobia.world.features.surfaceFeatures.DeadCoralPatchFeature;
import com.garnorio.nyctophobia.world.features.surfaceFeatures.DeepDarkRedMushroom;
import com.garnorio.nyctophobia.world.features.surfaceFeatures.FallenTreeFeature;
import com.garnorio.nyctophobia.world.features.surfaceFeatures.FloatingCandleFeature;
import com.garnorio.nyctophobia.world.features.surfaceFeatures.MarshPoolFeature;
import com.garnorio.nyctophobia.world.features.surfaceFeatures.MarshRootsFeature;
import com.garnorio.nyctophobia.world.features.surfaceFeatures.MarshThicketFeature;
import com.garnorio.nyctophobia.world.features.surfaceFeatures.MossCarpetFeature;
import com.garnorio.nyctophobia.world.features.surfaceFeatures.SoulLightFeature;
import com.garnorio.nyctophobia.world.features.surfaceFeatures.coralFeatures.DeadCoralClawFeature;
import com.garnorio.nyctophobia.world.features.trees.FallenSpruceTree;
import com.garnorio.nyctophobia.world.features.trees.LargeBentSpruceTree01;
import com.garnorio.nyctophobia.world.features.trees.LargeBentSpruceTree02;
import com.garnorio.nyctophobia.world.features.trees.LargeSpruceTree01;
import com.garnorio.nyctophobia.world.features.trees.LargeSpruceTree02;
import com.garnorio.nyctophobia.world.features.trees.LargeSpruceTree03;
import com.garnorio.nyctophobia.world.features.trees.SmallBentSpruceTree01;
import com.garnorio.nyctophobia.world.features.trees.SmallSpruceTree01;
import com.garnorio.nyctophobia.world.features.trees.SmallSpruceTree02;
import com.garnorio.nyctophobia.world.features.trees.SmallSpruceTree03;
import com.garnorio.nyctophobia.world.features.trees.SmallSpruceTree04;
import com.garnorio.nyctophobia.world.features.trees.SmallSpruceTree05;
import com.garnorio.nyctophobia.world.features.trees.SmallSpruceTree06;
import com.garnorio.nyctophobia.world.features.trees.config.NTreeFeatureConfig;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.levelgen.feature.configurations.HugeMushroomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * The mod's features, registered under nyctophobia: when this class loads.
 */
public class NFeatures {
    /**
     * The string is the feature's registry path, and configured features are serialized naming the
     * feature by that id, so changing it means regenerating that data. A lambda is passed rather
     * than an instance, so construction happens whenever RegistryHelper invokes it. Every tree
     * feature reads NTreeFeatureConfig.CODEC, which is what lets NConfiguredFeatures run the same
     * tree class with either the spruce or the basalt config.
     */
    public static final Supplier<SmallSpruceTree01> SMALL_SPRUCE_TREE_01 = RegistryHelper.registerFeature("small_spruce_tree_01", () -> new SmallSpruceTree01(NTreeFeatureConfig.CODEC));
    public static final Supplier<SmallSpruceTree02> SMALL_SPRUCE_TREE_02 = RegistryHelper.registerFeature("small_spruce_tree_02", () -> new SmallSpruceTree02(NTreeFeatureConfig.CODEC));
    public static final Supplier<SmallSpruceTree03> SMALL_SPRUCE_TREE_03 = RegistryHelper.registerFeature("small_spruce_tree_03", () -> new SmallSpruceTree03(NTreeFeatureConfig.CODEC));
    public static final Supplier<SmallSpruceTree04> SMALL_SPRUCE_TREE_04 = RegistryHelper.registerFeature("small_spruce_tree_04", () -> new SmallSpruceTree04(NTreeFeatureConfig.CODEC));
    public static final Supplier<SmallSpruceTree05> SMALL_SPRUCE_TREE_05 = RegistryHelper.registerFeature("small_spruce_tree_05", () -> new SmallSpruceTree05(NTreeFeatureConfig.CODEC));
    public static final Supplier<SmallSpruceTree06> SMALL_SPRUCE_TREE_06 = RegistryHelper.registerFeature("small_spruce_tree_06", () -> new SmallSpruceTree06(NTreeFeatureConfig.CODEC));
    /**
     * This bent tree is the third feature the burnt forest reuses, alongside the first two small
     * spruces, so it must keep accepting a config with air as its leaves.
     */
    public static final Supplier<SmallBentSpruceTree01> SMALL_BENT_SPRUCE_TREE_01 = RegistryHelper.registerFeature("small_bent_spruce_tree_01", () -> new SmallBentSpruceTree01(NTreeFeatureConfig.CODEC));
    public static final Supplier<LargeSpruceTree01> LARGE_SPRUCE_TREE_01 = RegistryHelper.registerFeature("large_spruce_tree_01", () -> new LargeSpruceTree01(NTreeFeatureConfig.CODEC));
    public static final Supplier<LargeSpruceTree02> LARGE_SPRUCE_TREE_02 = RegistryHelper.registerFeature("large_spruce_tree_02", () -> new LargeSpruceTree02(NTreeFeatureConfig.CODEC));
    public static final Supplier<LargeSpruceTree03> LARGE_SPRUCE_TREE_03 = RegistryHelper.registerFeature("large_spruce_tree_03", () -> new LargeSpruceTree03(NTreeFeatureConfig.CODEC));
    public static final Supplier<LargeBentSpruceTree01> LARGE_BENT_SPRUCE_TREE_01 = RegistryHelper.registerFeature("large_bent_spruce_tree_01", () -> new LargeBentSpruceTree01(NTreeFeatureConfig.CODEC));
    public static final Supplier<LargeBentSpruceTree02> LARGE_BENT_SPRUCE_TREE_02 = RegistryHelper.registerFeature("large_bent_spruce_tree_02", () -> new LargeBentSpruceTree02(NTreeFeatureConfig.CODEC));
    /** The mossy kind, which sometimes lays a moss carpet on its logs. */
    public static final Supplier<FallenSpruceTree> FALLEN_SPRUCE_TREE = RegistryHelper.registerFeature("fallen_spruce_tree", () -> new FallenSpruceTree(NTreeFeatureConfig.CODEC, true));

    /**
     * The surface features below read NoneFeatureConfiguration, so nothing about them can be tuned
     * from a configured feature; their behaviour lives in their own classes.
     */
    public static final Supplier<CobwebFeature> COBWEB = RegistryHelper.registerFeature("cobweb", () -> new CobwebFeature(NoneFeatureConfiguration.CODEC));
    /**
     * The cast holds because vanilla spruce leaves is a LeavesBlock. The bush receives that block
     * through its constructor, not through a configuration.
     */
    public static final Supplier<BushFeature> BUSH = RegistryHelper.registerFeature("bush", () -> new BushFeature(NoneFeatureConfiguration.CODEC, (LeavesBlock) Blocks.SPRUCE_LEAVES));
    public static final Supplier<MossCarpetFeature> MOSS_CARPET = RegistryHelper.registerFeature("moss_carpet", () -> new MossCarpetFeature(NoneFeatureConfiguration.CODEC));
    public static final Supplier<SoulLightFeature> SOUL_LIGHT = RegistryHelper.registerFeature("soul_light", () -> new SoulLightFeature(NoneFeatureConfiguration.CODEC));
    public static final Supplier<MarshPoolFeature> MARSH_POOL = RegistryHelper.registerFeature("marsh_pool", () -> new MarshPoolFeature(NoneFeatureConfiguration.CODEC));
    public static final Supplier<MarshRootsFeature> MARSH_ROOTS = RegistryHelper.registerFeature("marsh_roots", () -> new MarshRootsFeature(NoneFeatureConfiguration.CODEC));
    public static final Supplier<MarshThicketFeature> MARSH_THICKET = RegistryHelper.registerFeature("marsh_thicket", () -> new MarshThicketFeature(NoneFeatureConfiguration.CODEC));
    /**
     * Registered as floating_candle; NPlacedFeatures places it under the different key
     * marsh_candle.
     */
    public static final Supplier<FloatingCandleFeature> FLOATING_CANDLE = RegistryHelper.registerFeature("floating_candle", () -> new FloatingCandleFeature(NoneFeatureConfiguration.CODEC));
    public static final Supplier<FallenTreeFeature> FALLEN_TREE = RegistryHelper.registerFeature("fallen_tree", () -> new FallenTreeFeature(NoneFeatureConfiguration.CODEC));
    public static final Supplier<DeadCoralClawFeature> DEAD_CORAL_CLAW = RegistryHelper.registerFeature("dead_coral_claw", () -> new DeadCoralClawFeature(NoneFeatureConfiguration.CODEC));
    public static final Supplier<DeadCoralPatchFeature> DEAD_CORAL_PATCH = RegistryHelper.registerFeature("dead_coral_patch", () -> new DeadCoralPatchFeature(NoneFeatureConfiguration.CODEC));
    /**
     * Reads the vanilla huge-mushroom config, matching the DEEP_DARK_RED_MUSHROOM_CONFIG it is
     * paired with in NConfiguredFeatures.
     */
    public static final Supplier<DeepDarkRedMushroom> DEEP_DARK_RED_MUSHROOM = RegistryHelper.registerFeature("deep_dark_red_mushroom", () -> new DeepDarkRedMushroom(HugeMushroomFeatureConfiguration.CODEC));

    /**
     * Calling this forces the class to load, which runs the registrations above.
     */
    public static void init() {
    }
}

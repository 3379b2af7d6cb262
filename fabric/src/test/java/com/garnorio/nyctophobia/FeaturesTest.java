/*
 * Generates the mod's data once, then places configured features by key into small flat worlds and
 * checks the block changes they leave. start runs the data generator and keeps its written entries
 * in data, which configured reads by path. world and layer build the ground and clear the change
 * log, so a later takeChanges returns only what a placement wrote. place retries seeds until one
 * writes a block, so an empty result means no seed placed anything. Tests compare those changes
 * against expected blocks, biomes and ground types.
 */
package com.garnorio.nyctophobia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.nyctophobia.data.NDataGen;
import com.garnorio.nyctophobia.init.NBiomes;
import com.garnorio.nyctophobia.util.NTags;
import com.garnorio.nyctophobia.world.features.NPlaceContext;
import com.garnorio.nyctophobia.world.features.NSimpleFeature;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Unit;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.host.FabricHost;

/** The mod's features, trunk placer and structure as its data generator configures them, placed in small worlds. */
class FeaturesTest {
    /**
     * Features are placed here unless a test gives another position. It is one block above the top
     * ground layer at y 63, so changes.get(ORIGIN) reads the first block a feature puts on the
     * surface.
     */
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
    /**
     * Filled by start before any test runs and read by configured. Keys are registry keys of any
     * kind, so configured has to cast the value it gets back.
     */
    private static Map<ResourceKey<?>, Object> data;

    @BeforeAll
    static void start(@TempDir Path gameDir) throws Exception {
        // The host is created before the generator, with its printed output discarded and its game
        // directory in the per-class temporary folder.
        new FabricHost(new PrintStream(OutputStream.nullOutputStream()), gameDir);
        FabricDataGenerator generator = new FabricDataGenerator();
        new NDataGen().onInitializeDataGenerator(generator);
        data = generator.run().written();
    }

    private static ConfiguredFeature<?, ?> configured(String path) {
        // For a path with no written configured feature the map gives null, so a misspelt name
        // fails later with a NullPointerException inside place.
        return (ConfiguredFeature<?, ?>) data.get(ResourceKey.create(Registries.CONFIGURED_FEATURE, Identifier.fromNamespaceAndPath("nyctophobia", path)));
    }

    /** Flat ground of the given block at y 63 over dirt, x and z from -16 to 15. */
    private static Level world(ResourceKey<Biome> biome, Block ground) {
        Level level = new ServerLevel(biome, 0L);
        for (int y = 60; y <= 63; y++) {
            // Layers 60 to 62 are always dirt and only y 63 takes the chosen block, so a stone
            // world still has dirt beneath its surface.
            layer(level, y == 63 ? ground : Blocks.DIRT, y);
        }
        return level;
    }

    private static Level layer(Level level, Block block, int y) {
        for (int x = -16; x < 16; x++) {
            for (int z = -16; z < 16; z++) {
                level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
            }
        }
        // Clears the change log so the layer's own writes never show up among a later placement's
        // changes. Tests that set extra blocks call takeChanges themselves for the same reason.
        level.takeChanges();
        // Returns the same level so calls can nest, as in layer(layer(world(...), ...), ...).
        return level;
    }

    /** Places with seeds 0, 1, 2... until something changes (at most 40 tries); returns the changes. */
    private static Map<BlockPos, BlockState> place(String feature, Level level, BlockPos pos) {
        Map<BlockPos, BlockState> changes = Map.of();
        // The loop stops at the first non-empty change set or after seed 39. If seeds 0 and 1
        // write nothing and seed 2 writes a trunk, only seed 2's writes are returned.
        for (long seed = 0; seed < 40 && changes.isEmpty(); seed++) {
            // Each try looks the feature up again and builds a fresh chunk generator over the same
            // level. The level is not reset between tries, because an earlier try reached this
            // line only if it wrote nothing.
            configured(feature).place((ServerLevel) level, new ChunkGenerator(level), RandomSource.create(seed), pos);
            changes = level.takeChanges();
        }
        return changes;
    }

    private static boolean anyIs(Map<BlockPos, BlockState> changes, Block block) {
        // Matches by block alone and ignores state properties. The bush check compares a whole
        // state instead, to require persistent leaves.
        return changes.values().stream().anyMatch(state -> state.is(block));
    }

    @Test
    void everySpruceTreeGrowsOnSoilAndNoneGrowsOnStoneOrUnderABlock() {
        for (String tree : List.of("small_spruce_tree_01", "small_spruce_tree_02", "small_spruce_tree_03", "small_spruce_tree_04", "small_spruce_tree_05",
                "small_spruce_tree_06", "small_bent_spruce_tree_01", "large_spruce_tree_01", "large_spruce_tree_02", "large_spruce_tree_03",
                "large_bent_spruce_tree_01", "large_bent_spruce_tree_02")) {
            Level level = world(NBiomes.HAUNTED_FOREST_KEY, Blocks.GRASS_BLOCK);
            Map<BlockPos, BlockState> changes = place(tree, level, ORIGIN);
            // If a tree wrote nothing at the origin, get returns null and the test fails with an
            // exception rather than a message naming the tree.
            assertTrue(changes.get(ORIGIN).is(Blocks.SPRUCE_LOG) && anyIs(changes, Blocks.SPRUCE_LEAVES), tree);

            Level blocked = world(NBiomes.HAUNTED_FOREST_KEY, Blocks.GRASS_BLOCK);
            // Stone at y 70 sits in the column above the origin, and every tree is expected to
            // place nothing under it.
            blocked.setBlock(new BlockPos(0, 70, 0), Blocks.STONE.defaultBlockState(), 3);
            blocked.takeChanges();
            assertTrue(place(tree, blocked, ORIGIN).isEmpty(), tree);
            assertTrue(place(tree, world(NBiomes.HAUNTED_FOREST_KEY, Blocks.STONE), ORIGIN).isEmpty(), tree);
        }
    }

    @Test
    void cobwebsBushesMossCarpetsAndSoulLightsPlaceOnlyInTheModsBiomes() {
        for (ResourceKey<Biome> biome : List.of(NBiomes.HAUNTED_FOREST_KEY, Biomes.PLAINS)) {
            // The extra grass layer puts ORIGIN inside solid ground, and the leaves at y 70 form a
            // ceiling. Cobweb, moss carpet and bush all share this level, so each later placement
            // sees the blocks of the earlier ones.
            Level level = layer(layer(world(biome, Blocks.GRASS_BLOCK), Blocks.GRASS_BLOCK, 64), Blocks.SPRUCE_LEAVES, 70);
            // Lily pads replace the grass surface at y 63, so soul_light is placed over a layer of
            // lily pads.
            Level lake = layer(world(biome, Blocks.GRASS_BLOCK), Blocks.LILY_PAD, 63);
            // Comparing references works here because the list holds the same static key object.
            boolean mod = biome == NBiomes.HAUNTED_FOREST_KEY;
            assertEquals(mod, anyIs(place("cobweb", level, ORIGIN), Blocks.COBWEB));
            assertEquals(mod, anyIs(place("moss_carpet", level, ORIGIN), Blocks.MOSS_CARPET));
            assertEquals(mod, place("bush", level, ORIGIN).containsValue(Blocks.SPRUCE_LEAVES.defaultBlockState().setValue(BlockStateProperties.PERSISTENT, true)));
            assertEquals(mod, anyIs(place("soul_light", lake, ORIGIN), Blocks.LIGHT_BLUE_CANDLE));
        }
        // The setting goes into the static config and stays set for the rest of the run. With it
        // on, soul_light in the haunted lakes biome must yield soul lanterns.
        Nyctophobia.config.miscConfigEntries.put("useSoulLanternsInHauntedLakes", true);
        Level lake = layer(world(NBiomes.HAUNTED_LAKES_KEY, Blocks.GRASS_BLOCK), Blocks.LILY_PAD, 63);
        assertTrue(anyIs(place("soul_light", lake, ORIGIN), Blocks.SOUL_LANTERN));
        Map<BlockPos, BlockState> candles = place("floating_candle", world(Biomes.PLAINS, Blocks.GRASS_BLOCK), ORIGIN);
        assertFalse(candles.isEmpty());
        // Every written block must be a plain candle between y 66 and 69, two to five blocks above
        // the origin, and this holds even in plains.
        candles.forEach((pos, state) -> assertTrue(state.is(Blocks.CANDLE) && pos.getY() >= 66 && pos.getY() <= 69, pos + " " + state));
    }

    @Test
    void marshPoolRootsAndThicketGrowOnMarshGroundAndNotOnStone() {
        Level marsh = world(NBiomes.MARSHLANDS_KEY, Blocks.GRASS_BLOCK);
        Map<BlockPos, BlockState> pool = place("marsh_pool", marsh, ORIGIN);
        assertTrue(anyIs(pool, Blocks.WATER) && anyIs(pool, Blocks.MUD), pool::toString);
        // Roots and thicket start at (2,64,2) and (-10,64,-10) on the same marsh level, so the
        // pool's blocks are already there when they are placed.
        assertTrue(anyIs(place("marsh_roots", marsh, new BlockPos(2, 64, 2)), Blocks.MANGROVE_ROOTS));
        assertTrue(anyIs(place("marsh_thicket", marsh, new BlockPos(-10, 64, -10)), Blocks.MANGROVE_LEAVES));
        Level stone = world(NBiomes.MARSHLANDS_KEY, Blocks.STONE);
        for (String feature : List.of("marsh_pool", "marsh_roots", "marsh_thicket")) {
            assertTrue(place(feature, stone, ORIGIN).isEmpty(), feature);
        }
    }

    @Test
    void deadCoralClawAndPatchDrawFromTheModsTagsAndThePatchKeepsToTheReef() {
        for (ResourceKey<Biome> biome : List.of(NBiomes.ANCIENT_DEAD_CORAL_REEF_KEY, Biomes.WARM_OCEAN)) {
            Level sea = world(biome, Blocks.SAND);
            // Five water layers, y 64 to 68, cover the sand, so both coral features are placed
            // under water.
            for (int y = 64; y <= 68; y++) {
                layer(sea, Blocks.WATER, y);
            }
            Map<BlockPos, BlockState> claw = place("dead_coral_claw", sea, ORIGIN);
            assertTrue(claw.get(ORIGIN).is(NTags.DEAD_CORAL_BLOCKS));
            // Every written state, not only the origin, must come from one of the three dead coral
            // tags.
            claw.values().forEach(state -> assertTrue(state.is(NTags.DEAD_CORAL_BLOCKS) || state.is(NTags.DEAD_CORALS) || state.is(NTags.DEAD_WALL_CORALS), state::toString));
            Map<BlockPos, BlockState> patch = place("dead_coral_patch", sea, new BlockPos(8, 64, 8));
            // Only the reef biome may yield a patch. In warm ocean every seed must place nothing.
            assertEquals(biome == NBiomes.ANCIENT_DEAD_CORAL_REEF_KEY, !patch.isEmpty());
            patch.values().forEach(state -> assertTrue(state.is(NTags.DEAD_CORALS), state::toString));
        }
    }

    @Test
    void fallenTreesLieAlongAHorizontalAxisOnTheGroundTheyNeed() {
        Map<BlockPos, BlockState> fallen = place("fallen_tree", world(NBiomes.ERODED_HAUNTED_FOREST_KEY, Blocks.SOUL_SAND), ORIGIN);
        assertTrue(fallen.get(ORIGIN).is(Blocks.STRIPPED_SPRUCE_LOG) && fallen.get(ORIGIN).getValue(BlockStateProperties.AXIS).isHorizontal());
        // The same feature on a grass surface must write nothing, so soul sand is the ground it
        // needs.
        assertTrue(place("fallen_tree", world(NBiomes.ERODED_HAUNTED_FOREST_KEY, Blocks.GRASS_BLOCK), ORIGIN).isEmpty());

        Map<BlockPos, BlockState> spruce = place("fallen_spruce_tree", world(NBiomes.ERODED_HAUNTED_FOREST_KEY, Blocks.GRASS_BLOCK), ORIGIN);
        assertTrue(spruce.get(ORIGIN).is(Blocks.SPRUCE_LOG) && spruce.get(ORIGIN).getValue(BlockStateProperties.AXIS).isHorizontal());
        Level blocked = world(NBiomes.ERODED_HAUNTED_FOREST_KEY, Blocks.GRASS_BLOCK);
        // Stone fills the origin, where the first log would go, and no seed may then place the
        // fallen spruce tree.
        blocked.setBlock(ORIGIN, Blocks.STONE.defaultBlockState(), 3);
        blocked.takeChanges();
        assertTrue(place("fallen_spruce_tree", blocked, ORIGIN).isEmpty());
    }

    @Test
    void deepDarkRedMushroomAndTheMushroomStructureGrowTheShapeOnGrassOnly() {
        Map<BlockPos, BlockState> mushroom = place("deep_dark_red_mushroom", world(NBiomes.DEEP_DARK_FOREST, Blocks.GRASS_BLOCK), ORIGIN);
        assertTrue(anyIs(mushroom, Blocks.MUSHROOM_STEM) && anyIs(mushroom, Blocks.RED_MUSHROOM_BLOCK));
        assertTrue(place("deep_dark_red_mushroom", world(NBiomes.DEEP_DARK_FOREST, Blocks.DIRT), ORIGIN).isEmpty());

        Level level = world(NBiomes.DEEP_DARK_FOREST, Blocks.GRASS_BLOCK);
        ChunkGenerator generator = new ChunkGenerator(level);
        JsonObject entry = new JsonObject();
        entry.addProperty("step", "surface_structures");
        // The codec decodes an object that carries only a step. generate for chunk (0,0) with seed
        // 0 must return a start, or orElseThrow fails the test.
        var start = BuiltInRegistries.STRUCTURE_TYPE.getValue(Identifier.fromNamespaceAndPath("nyctophobia", "mushroom_structure")).codec().decode(entry)
                .generate(generator, level, new ChunkPos(0, 0), 0L).orElseThrow();
        Map<BlockPos, BlockState> placed = Map.of();
        for (long seed = 0; seed < 40 && placed.isEmpty(); seed++) {
            start.placeInChunk(level, generator, RandomSource.create(seed));
            placed = level.takeChanges();
        }
        // A stem is expected at x and z 8 in chunk (0,0), directly on the ground at y 64.
        assertTrue(placed.get(new BlockPos(8, 64, 8)).is(Blocks.MUSHROOM_STEM) && anyIs(placed, Blocks.RED_MUSHROOM_BLOCK), placed::toString);
    }

    @Test
    void aSimpleFeaturePlacedAsAFeatureGetsItsOwnUnitConfigAndNotTheCallers() {
        NSimpleFeature feature = new NSimpleFeature() {
            @Override
            protected boolean place(NPlaceContext<Unit> context) {
                context.level().setBlock(context.origin(), Blocks.STONE.defaultBlockState(), 3);
                // True only when the config handed to this subclass is Unit.INSTANCE.
                return context.config() == Unit.INSTANCE;
            }
        };
        Level level = world(Biomes.PLAINS, Blocks.GRASS_BLOCK);
        // The caller passes NoneFeatureConfiguration, so a true result shows that the subclass
        // received Unit rather than the caller's config. The stone at the origin confirms that
        // place ran.
        assertTrue(feature.place(NoneFeatureConfiguration.INSTANCE, level, new ChunkGenerator(level), RandomSource.create(0L), ORIGIN));
        assertTrue(level.takeChanges().get(ORIGIN).is(Blocks.STONE));
    }

    @Test
    void deepDarkOakTrunkPlacerLaysSoilRootsATwoByTwoTrunkAndBranchesAndHandsBackTheirTips() {
        // deep_dark_oak's config is cast to TreeConfiguration to reach its trunk placer.
        TreeConfiguration config = (TreeConfiguration) configured("deep_dark_oak").config();
        Level level = world(NBiomes.DEEP_DARK_FOREST, Blocks.GRASS_BLOCK);
        // Called directly with a setter that writes straight to the level, seed 1, the int 12 and
        // the origin. It returns the attachments checked below.
        List<FoliagePlacer.FoliageAttachment> tips = config.trunkPlacer.m_213934_(level, (pos, state) -> level.setBlock(pos, state, 3),
                RandomSource.create(1L), 12, ORIGIN, config);
        assertEquals(12, tips.size());
        // All twelve attachments must lie above y 76 and be flagged as double trunk.
        tips.forEach(tip -> assertTrue(tip.pos().getY() > 76 && tip.doubleTrunk()));
        for (int dx = 0; dx <= 1; dx++) {
            for (int dz = 0; dz <= 1; dz++) {
                // Under each cell of the 2×2 trunk, x and z 0 to 1, the grass becomes dirt, and
                // logs must fill y 64 to 75.
                assertTrue(level.getBlockState(new BlockPos(dx, 63, dz)).is(Blocks.DIRT));
                for (int y = 64; y < 76; y++) {
                    assertTrue(level.getBlockState(new BlockPos(dx, y, dz)).is(Blocks.DARK_OAK_LOG));
                }
            }
        }
        // One log at y 68 beside each side of the trunk: west, east, south and north.
        for (BlockPos root : List.of(new BlockPos(-1, 68, 0), new BlockPos(2, 68, 1), new BlockPos(0, 68, 2), new BlockPos(1, 68, -1))) {
            assertTrue(level.getBlockState(root).is(Blocks.DARK_OAK_LOG), root::toString);
        }
        // The change log has not been read since world() cleared it, so it holds everything the
        // placer wrote.
        assertTrue(anyIs(level.takeChanges(), Blocks.DARK_OAK_LOG));

        Level blocked = world(NBiomes.DEEP_DARK_FOREST, Blocks.GRASS_BLOCK);
        blocked.setBlock(ORIGIN, Blocks.STONE.defaultBlockState(), 3);
        // With stone at the origin the placer must return no attachments at all.
        assertTrue(config.trunkPlacer.m_213934_(blocked, (pos, state) -> blocked.setBlock(pos, state, 3), RandomSource.create(1L), 12, ORIGIN, config).isEmpty());
        // The full tree, placed through its configured feature, must also add dark oak leaves.
        assertTrue(anyIs(place("deep_dark_oak", world(NBiomes.DEEP_DARK_FOREST, Blocks.GRASS_BLOCK), ORIGIN), Blocks.DARK_OAK_LEAVES));
    }
}

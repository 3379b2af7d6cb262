/*
 * Starts one NeoForgeHost for the class, printing into an in-memory buffer under a temporary game
 * folder. Through that host it checks three things: the registry entries and TerraBlender region
 * left by start-up, the fog command's replies and far fog plane, and the red mushroom feature on
 * grass versus dirt. The host, the buffer and the fog switch are static and shared, so each test
 * reads only the last line printed after its own command.
 */
package com.garnorio.nyctophobia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.nyctophobia.client.NFog;
import com.garnorio.nyctophobia.init.NBiomes;
import com.garnorio.nyctophobia.init.NConfiguredFeatures;
import com.garnorio.nyctophobia.init.NFeatures;
import com.garnorio.nyctophobia.init.NStructures;
import com.garnorio.nyctophobia.init.NTrunkPlacer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.host.NeoForgeHost;
import terrablender.api.Regions;

/** The NeoForge start, fog command and fog event, and the NeoForge build's mushroom, through the NeoForge host. */
class NeoForgeStartTest {
    /**
     * A static TempDir is made once for the class and filled in before the BeforeAll method runs.
     */
    @TempDir
    static Path gameDir;
    /**
     * Never cleared: output from every test piles up here, which is why checks read only the last
     * line.
     */
    static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    static NeoForgeHost host;

    @BeforeAll
    static void start() throws Exception {
        host = new NeoForgeHost(new PrintStream(OUTPUT, true), gameDir);
    }

    private static String lastLine() {
        // Trim drops the final line break, so the last entry is the last printed line; empty
        // output gives an empty string.
        String[] lines = OUTPUT.toString().trim().split("\\R");
        return lines[lines.length - 1];
    }

    @Test
    void modBusRegistersFillTheRegistriesAndCommonSetupRunsTheTerraBlenderInit() {
        // assertSame proves the object filed under each id is the very instance the holder
        // returns, not just an equal one.
        assertSame(BuiltInRegistries.FEATURE.getValue(Identifier.parse("nyctophobia:deep_dark_red_mushroom")), NFeatures.DEEP_DARK_RED_MUSHROOM.get());
        assertSame(BuiltInRegistries.TRUNK_PLACER_TYPE.getValue(Identifier.parse("nyctophobia:deep_dark_oak_trunk_placer")), NTrunkPlacer.DEEP_DARK_OAK_TRUNK_PLACER.get());
        assertSame(BuiltInRegistries.STRUCTURE_TYPE.getValue(Identifier.parse("nyctophobia:mushroom_structure")), NStructures.MUSHROOM_STRUCTURE.get());
        assertTrue(NFeatures.COBWEB instanceof DeferredHolder<?, ?>);
        assertEquals(List.of("nyctophobia:overworld"), Regions.get().stream().map(region -> region.getName().toString()).toList());
    }

    @Test
    void fogCommandAndRenderFogEventWorkOnTheGameBus() {
        host.run("/nyctophobia fog off");
        assertFalse(NFog.isEnabled());
        assertEquals("chat: Nyctophobia fog overlay: off", lastLine());
        // Run right after off, the bare command must switch the overlay back on, so this test
        // leaves fog enabled.
        host.run("/nyctophobia fog");
        assertTrue(NFog.isEnabled());
        assertEquals("chat: Nyctophobia fog overlay: on", lastLine());
        host.run("fog nyctophobia:marshlands 80 frames 130");
        // Takes the number after far= in the last line; 192 is 12 × 16 blocks, so fog must end
        // nearer than a 12-chunk view.
        assertTrue(Float.parseFloat(lastLine().replaceAll(".* far=(\\S+) .*", "$1")) < 192F, lastLine());
    }

    @Test
    void deepDarkRedMushroomGrowsItsShapeOnGrassAndNothingWhenTheGroundCheckFails() {
        for (Block ground : List.of(Blocks.GRASS_BLOCK, Blocks.DIRT)) {
            Level level = new ServerLevel(NBiomes.DEEP_DARK_FOREST, 0L);
            for (int x = -8; x <= 8; x++) {
                for (int z = -8; z <= 8; z++) {
                    level.setBlock(new BlockPos(x, 63, z), ground.defaultBlockState(), 3);
                }
            }
            // Drains the floor's changes so the next map holds only what the feature placed.
            level.takeChanges();
            Map<BlockPos, BlockState> placed = Map.of();
            // Up to 40 seeds are tried, stopping at the first that places anything; on dirt all 40
            // run and the map stays empty.
            for (long seed = 0; seed < 40 && placed.isEmpty(); seed++) {
                NFeatures.DEEP_DARK_RED_MUSHROOM.get().place(NConfiguredFeatures.DEEP_DARK_RED_MUSHROOM_CONFIG, level, new ChunkGenerator(level),
                        RandomSource.create(seed), new BlockPos(0, 64, 0));
                placed = level.takeChanges();
            }
            boolean grass = ground == Blocks.GRASS_BLOCK;
            // Grass needs the origin block and a red mushroom block placed; dirt needs neither.
            assertEquals(grass, placed.containsKey(new BlockPos(0, 64, 0)) && placed.containsValue(Blocks.RED_MUSHROOM_BLOCK.defaultBlockState()));
            assertEquals(grass, !placed.isEmpty());
        }
    }
}

/*
 * Starts the Fabric host once and checks the state the entrypoints left: registry entries
 * identical to the suppliers' values, the single TerraBlender region, and the config file. The fog
 * command is driven through host.run, with replies read from the last line printed into OUTPUT.
 * The mixin test reads far, sky and cloud from one printed fog line and expects all three to be
 * equal and below 192.
 */
package com.garnorio.nyctophobia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.nyctophobia.client.NFog;
import com.garnorio.nyctophobia.init.NFeatures;
import com.garnorio.nyctophobia.init.NStructures;
import com.garnorio.nyctophobia.init.NTrunkPlacer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.host.FabricHost;
import terrablender.api.Regions;

/** The Fabric start, fog command and fog mixin, through the Fabric host. */
class FabricStartTest {
    @TempDir
    static Path gameDir;
    /**
     * This collects everything the host prints across all tests, with autoflush, so lastLine()
     * sees each reply right away.
     */
    static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    static FabricHost host;

    @BeforeAll
    static void start() throws Exception {
        host = new FabricHost(new PrintStream(OUTPUT, true), gameDir);
    }

    private static String lastLine() {
        // Trimming first drops a trailing line break, so the final element is the last printed
        // line.
        String[] lines = OUTPUT.toString().trim().split("\\R");
        return lines[lines.length - 1];
    }

    @Test
    void entrypointsRegisterAtOnceUnderTheModNamespaceAndRunTheTerraBlenderInit() {
        // assertSame requires the registry lookup and the supplier to return the very same feature
        // object.
        assertSame(BuiltInRegistries.FEATURE.getValue(Identifier.parse("nyctophobia:marsh_pool")), NFeatures.MARSH_POOL.get());
        assertSame(BuiltInRegistries.TRUNK_PLACER_TYPE.getValue(Identifier.parse("nyctophobia:deep_dark_oak_trunk_placer")), NTrunkPlacer.DEEP_DARK_OAK_TRUNK_PLACER.get());
        assertSame(BuiltInRegistries.STRUCTURE_TYPE.getValue(Identifier.parse("nyctophobia:mushroom_structure")), NStructures.MUSHROOM_STRUCTURE.get());
        assertEquals(List.of("nyctophobia:overworld"), Regions.get().stream().map(region -> region.getName().toString()).toList());
        assertTrue(Files.exists(gameDir.resolve("config/nyctophobia.json")));
    }

    @Test
    void fogCommandSetsClearsAndTogglesAndAnswersWithTheTranslatedLine() {
        host.run("/nyctophobia fog off");
        assertFalse(NFog.isEnabled());
        assertEquals("chat: Nyctophobia fog overlay: off", lastLine());
        // With no argument the command toggles, so off becomes on.
        host.run("/nyctophobia fog");
        assertTrue(NFog.isEnabled());
        assertEquals("chat: Nyctophobia fog overlay: on", lastLine());
        host.run("/nyctophobia fog on");
        // An explicit on leaves the overlay on rather than toggling it.
        assertTrue(NFog.isEnabled());
    }

    @Test
    void fogMixinPullsTheFarPlaneInAndCapsSkyAndCloudsThere() {
        host.run("fog nyctophobia:haunted_forest 80 frames 130");
        // The regex captures the values after far=, sky= and cloud=; for example "... far=120.0
        // sky=120.0 cloud=120.0" becomes "120.0 120.0 120.0".
        String[] planes = lastLine().replaceAll(".*far=(\\S+) sky=(\\S+) cloud=(\\S+)", "$1 $2 $3").split(" ");
        assertTrue(Float.parseFloat(planes[0]) < 192F, lastLine());
        // Comparing as strings means sky and cloud must print exactly the far value.
        assertEquals(planes[0], planes[1]);
        assertEquals(planes[0], planes[2]);
    }
}

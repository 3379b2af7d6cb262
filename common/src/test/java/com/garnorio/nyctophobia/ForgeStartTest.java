/*
 * Starts the Forge host once for the class, then checks what the mod's start left behind. That
 * covers registry entries in the nyctophobia namespace matching the suppliers' values, the config
 * file in the game directory, a single TerraBlender region, and the overworld surface rules. It
 * also drives the /nyctophobia fog command and a fog render through host.run, reading replies from
 * the last line the host printed into OUTPUT. All tests share the host, that buffer and NFog's
 * enabled state, and the command test ends with the overlay on.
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
import com.garnorio.nyctophobia.world.surfacerules.NSurfaceRules;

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

import standin.host.ForgeHost;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

/** The Forge start, fog command and fog event, through the Forge host. */
class ForgeStartTest {
    @TempDir
    static Path gameDir;
    /**
     * This collects everything the host prints across all tests; the PrintStream wrapping it
     * flushes automatically.
     */
    static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    static ForgeHost host;

    @BeforeAll
    static void start() throws Exception {
        host = new ForgeHost(new PrintStream(OUTPUT, true), gameDir);
    }

    private static String lastLine() {
        // Trimming first drops a trailing line break, so the last element after splitting on any
        // line break is the last printed line.
        String[] lines = OUTPUT.toString().trim().split("\\R");
        return lines[lines.length - 1];
    }

    @Test
    void registersEntriesUnderTheModNamespaceAndTheSuppliersGiveThem() {
        assertSame(BuiltInRegistries.FEATURE.getValue(Identifier.parse("nyctophobia:cobweb")), NFeatures.COBWEB.get());
        // This counts every feature key in the mod namespace, so adding or removing a feature
        // changes the expected 25.
        assertEquals(25, BuiltInRegistries.FEATURE.registryKeySet().stream().filter(k -> k.location().getNamespace().equals("nyctophobia")).count());
        assertSame(BuiltInRegistries.TRUNK_PLACER_TYPE.getValue(Identifier.parse("nyctophobia:deep_dark_oak_trunk_placer")), NTrunkPlacer.DEEP_DARK_OAK_TRUNK_PLACER.get());
        assertSame(BuiltInRegistries.STRUCTURE_TYPE.getValue(Identifier.parse("nyctophobia:mushroom_structure")), NStructures.MUSHROOM_STRUCTURE.get());
    }

    @Test
    void loadsTheConfigAndGivesTerraBlenderTheRegionAndSurfaceRules() {
        assertTrue(Files.exists(gameDir.resolve("config/nyctophobia.json")));
        assertEquals(List.of("nyctophobia:overworld"), Regions.get().stream().map(region -> region.getName().toString()).toList());
        // The tree registered under the mod id must equal a freshly built makeRules() tree.
        assertEquals(NSurfaceRules.makeRules(), SurfaceRuleManager.getSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD).get("nyctophobia"));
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
        assertTrue(NFog.isEnabled());
        host.run("/nyctophobia fog thick");
        // An argument other than on or off is refused by the parser with an error line, not by the
        // mod.
        assertTrue(lastLine().startsWith("chat error: Incorrect argument"));
    }

    @Test
    void renderFogEventClosesThePlanesInInsideAConfiguredBiome() {
        // The host renders fog at y 80 in haunted_forest over 130 frames; the regex lifts the
        // value after " far=" out of the printed line.
        host.run("fog nyctophobia:haunted_forest 80 frames 130");
        float far = Float.parseFloat(lastLine().replaceAll(".* far=(\\S+) .*", "$1"));
        assertTrue(far < 192F, lastLine());
    }
}

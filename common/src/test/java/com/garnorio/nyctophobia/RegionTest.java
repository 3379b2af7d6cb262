/*
 * Starts a Forge host, then rewrites two biome config entries and runs the host's region command.
 * Standard error is redirected into the same buffer, so warnings and swap lines can be read
 * together. The test checks that a malformed id and an unknown id are each reported and skipped,
 * that short and full ids both resolve, and that a disabled entry produces no swap.
 */
package com.garnorio.nyctophobia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.nyctophobia.config.BiomeConfigEntry;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.host.ForgeHost;

/** The region swaps the configured host biomes, skipping the ids it cannot use. */
class RegionTest {
    @Test
    void replacesConfiguredHostsAndLogsAndSkipsMalformedOrUnknownIds(@TempDir Path gameDir) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        ForgeHost host = new ForgeHost(new PrintStream(output, true), gameDir);
        // There are four hosts: a malformed id, an unknown full id, and two short ids that appear
        // below as minecraft:mangrove_swamp and minecraft:swamp.
        Nyctophobia.config.biomeConfigEntries.put("marshlands", new BiomeConfigEntry(true, List.of("Not A Biome!", "minecraft:nowhere", "mangrove_swamp", "swamp")));
        // With canGenerate false, minecraft:dark_forest must not show up in the swaps.
        Nyctophobia.config.biomeConfigEntries.put("haunted_forest", new BiomeConfigEntry(false, List.of("minecraft:dark_forest")));
        // Start-up output is dropped, so only the region run is parsed.
        output.reset();
        PrintStream err = System.err;
        System.setErr(new PrintStream(output, true));
        try {
            host.run("region");
        } finally {
            // System.err is restored even if the run throws, so later code does not keep writing
            // into this buffer.
            System.setErr(err);
        }
        List<String> lines = output.toString().lines().toList();

        assertTrue(lines.stream().anyMatch(line -> line.contains("Malformed biome id \"Not A Biome!\" configured for marshlands")), lines::toString);
        assertTrue(lines.stream().anyMatch(line -> line.contains("Unknown biome \"minecraft:nowhere\" configured for marshlands")), lines::toString);
        // Keeps lines containing an arrow and strips a bracketed tail; for example "a -> b [x]"
        // becomes "a -> b".
        List<String> swaps = lines.stream().filter(line -> line.contains(" -> ")).map(line -> line.trim().replaceAll(" \\[.*]", "")).toList();
        // Order matters: swamp comes before mangrove_swamp although the config lists them the
        // other way round, and haunted_forest has no line.
        assertEquals(List.of("minecraft:old_growth_spruce_taiga -> nyctophobia:haunted_lakes", "minecraft:old_growth_pine_taiga -> nyctophobia:eroded_haunted_forest",
                "minecraft:swamp -> nyctophobia:marshlands", "minecraft:mangrove_swamp -> nyctophobia:marshlands",
                "minecraft:savanna -> nyctophobia:burnt_forest", "minecraft:lukewarm_ocean -> nyctophobia:ancient_dead_coral_reef"), swaps);
    }
}

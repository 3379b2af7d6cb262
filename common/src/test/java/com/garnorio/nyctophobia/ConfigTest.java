/*
 * Runs NConfig.load twice on a file in a temporary directory. The first run finds no file and
 * writes defaults with comment lines describing the fields. The test then edits that text, and the
 * second load must read the edits back while leaving the file exactly as edited.
 */
package com.garnorio.nyctophobia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.nyctophobia.config.NConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The config file. */
class ConfigTest {
    @Test
    void writesDefaultsWithDescriptionsWhenMissingAndReadsAPresentFileWithoutRewritingIt(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("config/nyctophobia.json");
        NConfig defaults = NConfig.load(file);
        String written = Files.readString(file);
        // Comment lines in the form "// name: " are part of what the first load writes.
        assertTrue(written.contains("// replaceableBiomes: "), written);
        assertTrue(defaults.biomeConfigEntries.get("marshlands").canGenerate);
        assertEquals(0.5F, defaults.biomeFogConfigEntries.get("haunted_forest_fog").density);

        // There are two text edits: the marshlands host list becomes just the short id
        // mangrove_swamp, and one misc flag flips from false to true.
        String edited = written.replace("\"minecraft:swamp\"", "\"mangrove_swamp\"").replace("\"useSoulLanternsInHauntedLakes\": false", "\"useSoulLanternsInHauntedLakes\": true");
        Files.writeString(file, edited);
        NConfig read = NConfig.load(file);
        assertEquals(List.of("mangrove_swamp"), read.biomeConfigEntries.get("marshlands").replaceableBiomes);
        assertTrue(read.miscConfigEntries.get("useSoulLanternsInHauntedLakes"));
        // The reef fog entry was not edited, so its default, disabled, is what is read back.
        assertFalse(read.biomeFogConfigEntries.get("ancient_dead_coral_reef_fog").enabled);
        // The second load leaves the file's text exactly as the test wrote it.
        assertEquals(edited, Files.readString(file));
    }
}

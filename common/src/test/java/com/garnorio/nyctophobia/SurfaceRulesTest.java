/*
 * Unpacks NSurfaceRules.makeRules() as a sequence of test rules, each guarded by a biome
 * condition. It checks the order of the seven guards through their string form, the under-floor
 * sand ending of the reef rule, and the noise band that gives moss in the eroded haunted forest.
 */
package com.garnorio.nyctophobia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.nyctophobia.world.surfacerules.NSurfaceRules;

import java.util.List;

import net.minecraft.world.level.levelgen.SurfaceRules;

import org.junit.jupiter.api.Test;

/** The rule tree the surface rules give TerraBlender. */
class SurfaceRulesTest {
    @Test
    void guardsOneRuleSetPerModBiomeInOrder() {
        // The casts fail the test if the top level is not a Sequence or any child is not a
        // TestRule.
        List<SurfaceRules.RuleSource> rules = ((SurfaceRules.Sequence) NSurfaceRules.makeRules()).rules();
        List<String> guards = rules.stream().map(rule -> ((SurfaceRules.TestRule) rule).condition().toString()).toList();
        assertEquals(List.of("biome(nyctophobia:burnt_forest)", "biome(nyctophobia:marshlands)", "biome(nyctophobia:eroded_haunted_forest)",
                "biome(nyctophobia:haunted_lakes)", "biome(nyctophobia:haunted_forest)", "biome(nyctophobia:ancient_dead_coral_reef)",
                "biome(nyctophobia:deep_dark_forest)"), guards);
        // By the order checked above, index 5 is the reef and index 2 is the eroded haunted
        // forest.
        String reef = rules.get(5).toString();
        assertTrue(reef.contains("stone_depth(under_floor)") && reef.endsWith("minecraft:sand))))))"), reef);
        // Moss applies where haunted_forest_noise lies between -0.2 and 2.0.
        assertTrue(rules.get(2).toString().contains("noise(nyctophobia:haunted_forest_noise, -0.2..2.0), minecraft:moss_block"));
    }
}

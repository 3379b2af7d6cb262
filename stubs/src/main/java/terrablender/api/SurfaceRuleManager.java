// Stand-in for TerraBlender's SurfaceRuleManager (TerraBlender is not served): surface rules by category and namespace.
package terrablender.api;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.levelgen.SurfaceRules;

/**
 * Holds surface rules per category by namespace; re-adding replaces them, and reads return copies.
 */
public final class SurfaceRuleManager {
    private static final Map<RuleCategory, Map<String, SurfaceRules.RuleSource>> RULES = new EnumMap<>(RuleCategory.class);

    private SurfaceRuleManager() {
    }

    public static void addSurfaceRules(RuleCategory category, String namespace, SurfaceRules.RuleSource rules) {
        RULES.computeIfAbsent(category, c -> new LinkedHashMap<>()).put(namespace, rules);
    }

    public static Map<String, SurfaceRules.RuleSource> getSurfaceRules(RuleCategory category) {
        return Map.copyOf(RULES.getOrDefault(category, Map.of()));
    }

    public enum RuleCategory {
        OVERWORLD, NETHER
    }
}

// Stand-in for Minecraft's SurfaceRules (no registry serves Minecraft): rule and condition sources as plain records
// whose toString reads as the tree they form.
package net.minecraft.world.level.levelgen;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public final class SurfaceRules {
    /**
     * Holds only a label, whereas Minecraft's stone depth check carries an offset, a depth flag
     * and a cave surface.
     */
    public static final ConditionSource ON_FLOOR = new StoneDepthCheck("floor");
    public static final ConditionSource f_189375_ = ON_FLOOR;
    public static final ConditionSource UNDER_FLOOR = new StoneDepthCheck("under_floor");
    public static final ConditionSource f_189376_ = UNDER_FLOOR;

    private SurfaceRules() {
    }

    /**
     * Has no methods, whereas Minecraft's rule source builds a rule from a context and has a
     * codec, so trees built here can only be printed.
     */
    public interface RuleSource {
    }

    /**
     * Has no methods, unlike Minecraft's condition source, which has a codec and builds a
     * condition from a context.
     */
    public interface ConditionSource {
    }

    public static RuleSource sequence(RuleSource... rules) {
        if (rules.length == 0) {
            throw new IllegalArgumentException("Need at least 1 rule for a sequence");
        }
        return new Sequence(List.of(rules));
    }

    public static RuleSource m_198272_(RuleSource... rules) {
        return sequence(rules);
    }

    public static RuleSource ifTrue(ConditionSource condition, RuleSource rule) {
        return new TestRule(condition, rule);
    }

    public static RuleSource m_189394_(ConditionSource condition, RuleSource rule) {
        return ifTrue(condition, rule);
    }

    public static RuleSource state(BlockState state) {
        return new BlockRule(state);
    }

    public static RuleSource m_189390_(BlockState state) {
        return state(state);
    }

    public static ConditionSource yBlockCheck(VerticalAnchor anchor, int surfaceDepthMultiplier) {
        return new YCheck(anchor, surfaceDepthMultiplier);
    }

    public static ConditionSource m_189400_(VerticalAnchor anchor, int surfaceDepthMultiplier) {
        return yBlockCheck(anchor, surfaceDepthMultiplier);
    }

    public static ConditionSource noiseCondition(ResourceKey<NormalNoise.NoiseParameters> noise, double min, double max) {
        return new NoiseThreshold(noise, min, max);
    }

    public static ConditionSource m_189412_(ResourceKey<NormalNoise.NoiseParameters> noise, double min, double max) {
        return noiseCondition(noise, min, max);
    }

    public static ConditionSource noiseCondition(ResourceKey<NormalNoise.NoiseParameters> noise, double min) {
        return noiseCondition(noise, min, Double.MAX_VALUE);
    }

    public static ConditionSource m_189409_(ResourceKey<NormalNoise.NoiseParameters> noise, double min) {
        return noiseCondition(noise, min);
    }

    @SafeVarargs
    public static ConditionSource isBiome(ResourceKey<Biome>... biomes) {
        return new BiomeCheck(List.of(biomes));
    }

    @SafeVarargs
    public static ConditionSource m_189416_(ResourceKey<Biome>... biomes) {
        return isBiome(biomes);
    }

    public static ConditionSource not(ConditionSource condition) {
        return new Not(condition);
    }

    public static ConditionSource m_189392_(ConditionSource condition) {
        return not(condition);
    }

    public static ConditionSource steep() {
        return Steep.INSTANCE;
    }

    public static ConditionSource m_189381_() {
        return steep();
    }

    public static ConditionSource waterBlockCheck(int offset, int surfaceDepthMultiplier) {
        return new WaterCheck(offset, surfaceDepthMultiplier);
    }

    public static ConditionSource m_189382_(int offset, int surfaceDepthMultiplier) {
        return waterBlockCheck(offset, surfaceDepthMultiplier);
    }

    /**
     * These records override toString to print the rule tree; Minecraft's keep the default record
     * output.
     */
    public record Sequence(List<RuleSource> rules) implements RuleSource {
        @Override
        public String toString() {
            return rules.stream().map(String::valueOf).collect(Collectors.joining(", ", "sequence(", ")"));
        }
    }

    public record TestRule(ConditionSource condition, RuleSource rule) implements RuleSource {
        @Override
        public String toString() {
            return "if(" + condition + ", " + rule + ")";
        }
    }

    public record BlockRule(BlockState state) implements RuleSource {
        @Override
        public String toString() {
            return state.toString();
        }
    }

    public record StoneDepthCheck(String surface) implements ConditionSource {
        @Override
        public String toString() {
            return "stone_depth(" + surface + ")";
        }
    }

    /**
     * Has no stone-depth flag, which Minecraft's yBlockCheck sets to false.
     */
    public record YCheck(VerticalAnchor anchor, int surfaceDepthMultiplier) implements ConditionSource {
        @Override
        public String toString() {
            return "y>=" + anchor + "(+" + surfaceDepthMultiplier + "*depth)";
        }
    }

    public record NoiseThreshold(ResourceKey<NormalNoise.NoiseParameters> noise, double min, double max) implements ConditionSource {
        @Override
        public String toString() {
            return "noise(" + noise.location() + ", " + min + ".." + (max == Double.MAX_VALUE ? "" : max) + ")";
        }
    }

    public record BiomeCheck(List<ResourceKey<Biome>> biomes) implements ConditionSource {
        @Override
        public String toString() {
            return biomes.stream().map(b -> b.location().toString()).collect(Collectors.joining(", ", "biome(", ")"));
        }
    }

    public record Not(ConditionSource target) implements ConditionSource {
        @Override
        public String toString() {
            return "not(" + target + ")";
        }
    }

    public enum Steep implements ConditionSource {
        INSTANCE;

        @Override
        public String toString() {
            return "steep";
        }
    }

    public record WaterCheck(int offset, int surfaceDepthMultiplier) implements ConditionSource {
        @Override
        public String toString() {
            return "water(" + offset + ", " + surfaceDepthMultiplier + ")";
        }
    }
}

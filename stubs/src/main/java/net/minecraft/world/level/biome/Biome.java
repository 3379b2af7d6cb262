// Stand-in for Minecraft's Biome (no registry serves Minecraft): the climate, effects, attributes, spawns and
// features a biome factory builds, kept as plain data.
package net.minecraft.world.level.biome;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.attribute.EnvironmentAttribute;

public record Biome(boolean hasPrecipitation, float temperature, float downfall, BiomeSpecialEffects specialEffects,
                    Map<String, Object> attributes, MobSpawnSettings mobSpawnSettings, BiomeGenerationSettings generationSettings) {

    public static class BiomeBuilder {
        private boolean hasPrecipitation;
        private float temperature;
        private float downfall;
        private BiomeSpecialEffects specialEffects;
        private final Map<String, Object> attributes = new LinkedHashMap<>();
        private MobSpawnSettings mobSpawnSettings;
        private BiomeGenerationSettings generationSettings;

        public BiomeBuilder hasPrecipitation(boolean value) {
            this.hasPrecipitation = value;
            return this;
        }

        public BiomeBuilder m_264558_(boolean value) {
            return hasPrecipitation(value);
        }

        public BiomeBuilder temperature(float value) {
            this.temperature = value;
            return this;
        }

        public BiomeBuilder m_47609_(float value) {
            return temperature(value);
        }

        public BiomeBuilder downfall(float value) {
            this.downfall = value;
            return this;
        }

        public BiomeBuilder m_47611_(float value) {
            return downfall(value);
        }

        public BiomeBuilder specialEffects(BiomeSpecialEffects value) {
            this.specialEffects = value;
            return this;
        }

        public BiomeBuilder m_47603_(BiomeSpecialEffects value) {
            return specialEffects(value);
        }

        public BiomeBuilder setAttribute(EnvironmentAttribute<?> attribute, Object value) {
            attributes.put(attribute.name(), value);
            return this;
        }

        public BiomeBuilder mobSpawnSettings(MobSpawnSettings value) {
            this.mobSpawnSettings = value;
            return this;
        }

        public BiomeBuilder m_47605_(MobSpawnSettings value) {
            return mobSpawnSettings(value);
        }

        public BiomeBuilder generationSettings(BiomeGenerationSettings value) {
            this.generationSettings = value;
            return this;
        }

        public BiomeBuilder m_47601_(BiomeGenerationSettings value) {
            return generationSettings(value);
        }

        /**
         * Unset fields pass through as null or zero here, unlike Minecraft's builder, which throws
         * IllegalStateException when a required part such as the effects or spawn settings is
         * missing.
         */
        public Biome build() {
            return new Biome(hasPrecipitation, temperature, downfall, specialEffects, Map.copyOf(attributes), mobSpawnSettings, generationSettings);
        }

        public Biome m_47592_() {
            return build();
        }
    }
}

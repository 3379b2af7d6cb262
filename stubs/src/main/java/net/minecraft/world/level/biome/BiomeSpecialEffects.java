// Stand-in for Minecraft's BiomeSpecialEffects (no registry serves Minecraft): colours, particles and sounds by name.
package net.minecraft.world.level.biome;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;

public record BiomeSpecialEffects(Map<String, Object> values) {

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder put(String name, Object value) {
            // Integer colours are stored as "#RRGGBB" text, so 4159204 becomes "#3F76E4";
            // Minecraft's builder keeps them as ints.
            values.put(name, value instanceof Integer colour ? String.format("#%06X", colour) : value);
            return this;
        }

        public Builder waterColor(int colour) {
            return put("water_color", colour);
        }

        public Builder m_48034_(int colour) {
            return waterColor(colour);
        }

        public Builder waterFogColor(int colour) {
            return put("water_fog_color", colour);
        }

        public Builder m_48037_(int colour) {
            return waterFogColor(colour);
        }

        public Builder fogColor(int colour) {
            return put("fog_color", colour);
        }

        public Builder m_48019_(int colour) {
            return fogColor(colour);
        }

        public Builder skyColor(int colour) {
            return put("sky_color", colour);
        }

        public Builder m_48040_(int colour) {
            return skyColor(colour);
        }

        public Builder grassColorOverride(int colour) {
            return put("grass_color", colour);
        }

        public Builder m_48045_(int colour) {
            return grassColorOverride(colour);
        }

        public Builder foliageColorOverride(int colour) {
            return put("foliage_color", colour);
        }

        public Builder m_48043_(int colour) {
            return foliageColorOverride(colour);
        }

        public Builder ambientParticle(AmbientParticleSettings particle) {
            return put("particle", particle);
        }

        public Builder m_48029_(AmbientParticleSettings particle) {
            return ambientParticle(particle);
        }

        public Builder backgroundMusic(Music music) {
            return put("music", music);
        }

        public Builder m_48021_(Music music) {
            return backgroundMusic(music);
        }

        public Builder ambientLoopSound(SoundEvent sound) {
            return put("ambient_sound", sound);
        }

        public Builder m_48023_(SoundEvent sound) {
            return ambientLoopSound(sound);
        }

        public Builder ambientMoodSound(AmbientMoodSettings mood) {
            return put("mood_sound", mood);
        }

        public Builder m_48027_(AmbientMoodSettings mood) {
            return ambientMoodSound(mood);
        }

        public Builder ambientAdditionsSound(AmbientAdditionsSettings additions) {
            return put("additions_sound", additions);
        }

        public Builder m_48025_(AmbientAdditionsSettings additions) {
            return ambientAdditionsSound(additions);
        }

        public BiomeSpecialEffects build() {
            return new BiomeSpecialEffects(Map.copyOf(values));
        }

        public BiomeSpecialEffects m_48018_() {
            return build();
        }
    }
}

// Stand-in for Minecraft's Climate (no registry serves Minecraft): a point in the overworld's climate space.
package net.minecraft.world.level.biome;

public final class Climate {
    private Climate() {
    }

    public record ParameterPoint(float temperature, float humidity, float continentalness, float erosion, float depth, float weirdness) {
        @Override
        public String toString() {
            return "[t=" + temperature + " h=" + humidity + " c=" + continentalness + " e=" + erosion + " d=" + depth + " w=" + weirdness + "]";
        }
    }
}

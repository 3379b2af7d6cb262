// Stand-in for Minecraft's AmbientParticleSettings (no registry serves Minecraft).
package net.minecraft.world.level.biome;

import net.minecraft.core.particles.ParticleType;

public record AmbientParticleSettings(ParticleType options, float probability) {
}

// Stand-in for Minecraft's ParticleType (no registry serves Minecraft).
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public record ParticleType(Identifier location) {
    @Override
    public String toString() {
        return location.toString();
    }
}

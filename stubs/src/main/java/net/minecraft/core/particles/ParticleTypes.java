// Stand-in for Minecraft's ParticleTypes (no registry serves Minecraft).
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final ParticleType ASH = new ParticleType(Identifier.withDefaultNamespace("ash"));
    public static final ParticleType f_123783_ = ASH;

    private ParticleTypes() {
    }
}

// Stand-in for Minecraft's MobEffect (no registry serves Minecraft).
package net.minecraft.world.effect;

public record MobEffect(String name) {
}

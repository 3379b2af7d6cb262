// Stand-in for Minecraft's EnvironmentAttribute (no registry serves Minecraft): a named biome attribute.
package net.minecraft.world.attribute;

public record EnvironmentAttribute<T>(String name) {
}

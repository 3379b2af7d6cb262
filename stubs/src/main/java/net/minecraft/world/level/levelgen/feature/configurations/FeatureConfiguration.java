// Stand-in for Minecraft's FeatureConfiguration (no registry serves Minecraft).
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}

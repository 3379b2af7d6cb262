// Stand-in for Minecraft's TwoLayersFeatureSize (no registry serves Minecraft): data the stand-in tree does not check.
package net.minecraft.world.level.levelgen.feature.featuresize;

public record TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
}

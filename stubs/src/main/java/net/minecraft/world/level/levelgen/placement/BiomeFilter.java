// Stand-in for Minecraft's BiomeFilter (no registry serves Minecraft): placement data.
package net.minecraft.world.level.levelgen.placement;

public final class BiomeFilter extends PlacementModifier {
    private BiomeFilter(String description) {
        super(description);
    }

    public static BiomeFilter biome() {
        return new BiomeFilter("biome");
    }
}

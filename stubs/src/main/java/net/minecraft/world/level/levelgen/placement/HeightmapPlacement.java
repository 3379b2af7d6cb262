// Stand-in for Minecraft's HeightmapPlacement (no registry serves Minecraft): placement data.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.Heightmap;

public final class HeightmapPlacement extends PlacementModifier {
    private HeightmapPlacement(String description) {
        super(description);
    }

    public static HeightmapPlacement onHeightmap(Heightmap.Types type) {
        return new HeightmapPlacement("heightmap(" + type + ")");
    }
}

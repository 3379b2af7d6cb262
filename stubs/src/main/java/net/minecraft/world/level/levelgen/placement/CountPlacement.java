// Stand-in for Minecraft's CountPlacement (no registry serves Minecraft): placement data.
package net.minecraft.world.level.levelgen.placement;

public final class CountPlacement extends PlacementModifier {
    private CountPlacement(String description) {
        super(description);
    }

    public static CountPlacement of(int count) {
        return new CountPlacement("count(" + count + ")");
    }
}

// Stand-in for Minecraft's InSquarePlacement (no registry serves Minecraft): placement data.
package net.minecraft.world.level.levelgen.placement;

public final class InSquarePlacement extends PlacementModifier {
    private InSquarePlacement(String description) {
        super(description);
    }

    public static InSquarePlacement spread() {
        return new InSquarePlacement("in_square");
    }
}

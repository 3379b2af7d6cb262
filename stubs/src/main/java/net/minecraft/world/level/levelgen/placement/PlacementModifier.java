// Stand-in for Minecraft's PlacementModifier (no registry serves Minecraft): where a placed feature goes in a chunk,
// kept as data with a readable name.
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {
    private final String description;

    protected PlacementModifier(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}

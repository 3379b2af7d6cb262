// Stand-in for Minecraft's VerticalAnchor (no registry serves Minecraft): an absolute height.
package net.minecraft.world.level.levelgen;

public record VerticalAnchor(int y) {
    public static VerticalAnchor absolute(int y) {
        return new VerticalAnchor(y);
    }

    public static VerticalAnchor m_158922_(int y) {
        return absolute(y);
    }

    @Override
    public String toString() {
        return String.valueOf(y);
    }
}

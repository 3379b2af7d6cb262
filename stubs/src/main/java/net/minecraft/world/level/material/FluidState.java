// Stand-in for Minecraft's FluidState (no registry serves Minecraft): how much water a position holds (8 is a source).
package net.minecraft.world.level.material;

public record FluidState(int amount) {
    public static final FluidState EMPTY = new FluidState(0);

    public int getAmount() {
        return amount;
    }

    public int m_76186_() {
        return getAmount();
    }
}

// Stand-in for Minecraft's older FogRenderer (no registry serves Minecraft): the fog modes the loaders' events name.
package net.minecraft.client.renderer;

public final class FogRenderer {
    private FogRenderer() {
    }

    public enum FogMode {
        FOG_SKY, FOG_TERRAIN
    }
}

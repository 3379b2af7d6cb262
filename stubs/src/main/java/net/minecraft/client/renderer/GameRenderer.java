// Stand-in for Minecraft's GameRenderer (no registry serves Minecraft): the render distance in blocks.
package net.minecraft.client.renderer;

public class GameRenderer {
    private float renderDistance = 12 * 16F;

    public void setRenderDistance(float blocks) {
        this.renderDistance = blocks;
    }

    public float getRenderDistance() {
        return renderDistance;
    }

    public float m_109152_() {
        return getRenderDistance();
    }
}

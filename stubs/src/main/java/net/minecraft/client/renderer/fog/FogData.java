// Stand-in for Minecraft's FogData (no registry serves Minecraft): the planes of one frame's fog.
package net.minecraft.client.renderer.fog;

public class FogData {
    public float renderDistanceStart;
    public float renderDistanceEnd;
    public float skyEnd;
    public float cloudEnd;

    @Override
    public String toString() {
        return "near=" + renderDistanceStart + " far=" + renderDistanceEnd + " sky=" + skyEnd + " cloud=" + cloudEnd;
    }
}

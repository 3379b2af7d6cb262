// Stand-in for Minecraft's ARGB colour helpers (no registry serves Minecraft).
package net.minecraft.util;

import org.joml.Vector3f;

public final class ARGB {
    private ARGB() {
    }

    /** 0xRRGGBB as red, green and blue from 0 to 1. */
    public static Vector3f vector3fFromRGB24(int rgb) {
        return new Vector3f(((rgb >> 16) & 0xFF) / 255F, ((rgb >> 8) & 0xFF) / 255F, (rgb & 0xFF) / 255F);
    }
}

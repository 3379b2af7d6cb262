// Stand-in for Minecraft's FogType (no registry serves Minecraft): what the camera is inside.
package net.minecraft.world.level.material;

public enum FogType {
    NONE, WATER, LAVA, POWDER_SNOW
}

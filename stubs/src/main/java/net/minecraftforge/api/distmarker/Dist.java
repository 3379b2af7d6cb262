// Stand-in for Forge's Dist (Forge is not served): which physical side a class belongs to.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}

// Stand-in for NeoForge's Dist (NeoForge is not served): which physical side a class belongs to.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}

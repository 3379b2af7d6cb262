// Stand-in for Minecraft's ConfiguredWorldCarver (no registry serves Minecraft); only its keys are used.
package net.minecraft.world.level.levelgen.carver;

public final class ConfiguredWorldCarver<C> {
    private ConfiguredWorldCarver() {
    }
}

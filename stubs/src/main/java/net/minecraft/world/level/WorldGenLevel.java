// Stand-in for Minecraft's WorldGenLevel (no registry serves Minecraft).
package net.minecraft.world.level;

public interface WorldGenLevel extends LevelAccessor {
}

// Stand-in for Minecraft's MobCategory (no registry serves Minecraft).
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, WATER_AMBIENT;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}

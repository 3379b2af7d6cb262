// Stand-in for Minecraft's Entity (no registry serves Minecraft).
package net.minecraft.world.entity;

public class Entity {
}

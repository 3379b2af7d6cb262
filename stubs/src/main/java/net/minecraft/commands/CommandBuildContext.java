// Stand-in for Minecraft's CommandBuildContext (no registry serves Minecraft); the mod's commands read nothing from it.
package net.minecraft.commands;

public interface CommandBuildContext {
}

// Stand-in for Minecraft's BackgroundMusic environment attribute value (no registry serves Minecraft).
package net.minecraft.world.attribute;

import net.minecraft.sounds.Music;

public record BackgroundMusic(Music music) {
}

// Stand-in for Minecraft's newer world.attribute.AmbientAdditionsSettings, the same thing as the biome package's (no registry serves Minecraft).
package net.minecraft.world.attribute;

import net.minecraft.sounds.SoundEvent;

public class AmbientAdditionsSettings extends net.minecraft.world.level.biome.AmbientAdditionsSettings {
    public AmbientAdditionsSettings(SoundEvent soundEvent, double tickChance) {
        super(soundEvent, tickChance);
    }
}

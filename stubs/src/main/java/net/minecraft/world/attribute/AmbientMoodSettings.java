// Stand-in for Minecraft's newer world.attribute.AmbientMoodSettings, the same thing as the biome package's (no registry serves Minecraft).
package net.minecraft.world.attribute;

import net.minecraft.sounds.SoundEvent;

public class AmbientMoodSettings extends net.minecraft.world.level.biome.AmbientMoodSettings {
    public AmbientMoodSettings(SoundEvent soundEvent, int tickDelay, int blockSearchExtent, double soundPositionOffset) {
        super(soundEvent, tickDelay, blockSearchExtent, soundPositionOffset);
    }
}

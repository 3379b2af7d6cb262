// Stand-in for Minecraft's AmbientAdditionsSettings (no registry serves Minecraft).
package net.minecraft.world.level.biome;

import net.minecraft.sounds.SoundEvent;

public class AmbientAdditionsSettings {
    private final SoundEvent soundEvent;
    private final double tickChance;

    public AmbientAdditionsSettings(SoundEvent soundEvent, double tickChance) {
        this.soundEvent = soundEvent;
        this.tickChance = tickChance;
    }

    /**
     * No getters, unlike Minecraft's class; toString alone exposes both.
     */
    @Override
    public String toString() {
        return "additions(" + soundEvent + ", " + tickChance + ")";
    }
}

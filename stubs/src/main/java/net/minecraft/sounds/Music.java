// Stand-in for Minecraft's Music (no registry serves Minecraft).
package net.minecraft.sounds;

public record Music(SoundEvent event) {
    @Override
    public String toString() {
        return event.toString();
    }
}

// Stand-in for Minecraft's AmbientSounds environment attribute value (no registry serves Minecraft).
package net.minecraft.world.attribute;

import java.util.List;
import java.util.Optional;

import net.minecraft.sounds.SoundEvent;

public record AmbientSounds(Optional<SoundEvent> loop, Optional<AmbientMoodSettings> mood, List<AmbientAdditionsSettings> additions) {
}

// Stand-in for Minecraft's Musics (no registry serves Minecraft).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class Musics {
    public static final Music GAME = new Music(new SoundEvent(Identifier.withDefaultNamespace("music.game")));
    public static final Music f_11651_ = GAME;

    private Musics() {
    }
}

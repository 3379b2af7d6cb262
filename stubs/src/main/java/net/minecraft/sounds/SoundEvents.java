// Stand-in for Minecraft's SoundEvents (no registry serves Minecraft): the sounds the biome factories name.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent AMBIENT_WARPED_FOREST_LOOP = create("ambient.warped_forest.loop");
    public static final SoundEvent AMBIENT_CRIMSON_FOREST_LOOP = create("ambient.crimson_forest.loop");
    public static final SoundEvent AMBIENT_BASALT_DELTAS_LOOP = create("ambient.basalt_deltas.loop");
    public static final SoundEvent f_11795_ = AMBIENT_BASALT_DELTAS_LOOP;
    public static final SoundEvent AMBIENT_SOUL_SAND_VALLEY_MOOD = create("ambient.soul_sand_valley.mood");
    public static final SoundEvent f_12325_ = AMBIENT_SOUL_SAND_VALLEY_MOOD;
    public static final SoundEvent AMBIENT_SOUL_SAND_VALLEY_ADDITIONS = create("ambient.soul_sand_valley.additions");
    public static final SoundEvent f_12219_ = AMBIENT_SOUL_SAND_VALLEY_ADDITIONS;

    private SoundEvents() {
    }

    /**
     * Builds a bare sound and registers nothing, unlike Minecraft, which registers each sound
     * event.
     */
    private static SoundEvent create(String path) {
        return new SoundEvent(Identifier.withDefaultNamespace(path));
    }
}

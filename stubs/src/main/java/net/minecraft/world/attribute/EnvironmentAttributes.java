// Stand-in for Minecraft's EnvironmentAttributes (no registry serves Minecraft): the attributes the biome factories set.
package net.minecraft.world.attribute;

public final class EnvironmentAttributes {
    /**
     * Only a name, with no default value or registration, unlike Minecraft's attributes.
     */
    public static final EnvironmentAttribute<Object> WATER_FOG_COLOR = new EnvironmentAttribute<>("visual/water_fog_color");
    public static final EnvironmentAttribute<Object> FOG_COLOR = new EnvironmentAttribute<>("visual/fog_color");
    public static final EnvironmentAttribute<Object> SKY_COLOR = new EnvironmentAttribute<>("visual/sky_color");
    public static final EnvironmentAttribute<BackgroundMusic> BACKGROUND_MUSIC = new EnvironmentAttribute<>("audio/background_music");
    public static final EnvironmentAttribute<AmbientSounds> AMBIENT_SOUNDS = new EnvironmentAttribute<>("audio/ambient_sounds");

    private EnvironmentAttributes() {
    }
}

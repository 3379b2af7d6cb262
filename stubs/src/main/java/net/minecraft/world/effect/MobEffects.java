// Stand-in for Minecraft's MobEffects (no registry serves Minecraft).
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect BLINDNESS = new MobEffect("blindness");
    public static final MobEffect f_19610_ = BLINDNESS;

    private MobEffects() {
    }
}

// Stand-in for Minecraft's FogRenderer (no registry serves Minecraft): vanilla's fog planes for a frame, with the
// build's mixin handlers for setupFog run at its RETURN.
package net.minecraft.client.renderer.fog;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.material.FogType;

import standin.mixin.Mixins;

public class FogRenderer {
    public FogData setupFog(Camera camera, int viewDistance, DeltaTracker deltaTracker, float skyDarkness, ClientLevel level) {
        FogData fog = new FogData();
        float distance = viewDistance * 16F;
        // Only water, blindness and open air are modeled here; vanilla also sets its own planes
        // for lava, powder snow, darkness and dimension fog.
        if (camera.getFluidInCamera() == FogType.WATER) {
            fog.renderDistanceStart = -8F;
            fog.renderDistanceEnd = 96F;
        } else if (camera.getEntity() instanceof LivingEntity living && living.hasEffect(MobEffects.BLINDNESS)) {
            fog.renderDistanceStart = 0F;
            fog.renderDistanceEnd = 5F;
        } else {
            fog.renderDistanceStart = distance - Math.max(4F, Math.min(distance / 10F, 64F));
            fog.renderDistanceEnd = distance;
        }
        fog.skyEnd = distance;
        fog.cloudEnd = distance * 2F;
        return Mixins.atReturn(FogRenderer.class, "setupFog", fog, camera, viewDistance, deltaTracker, skyDarkness, level);
    }
}

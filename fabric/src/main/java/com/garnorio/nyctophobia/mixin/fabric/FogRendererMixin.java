/*
 * Runs after vanilla fog setup returns. It passes the camera, the view distance and the vanilla
 * render planes to NFog. If NFog returns null, the vanilla fog is left as it is. Otherwise the
 * same FogData object is changed in place, so the values the game uses are the mixin's values.
 */
package com.garnorio.nyctophobia.mixin.fabric;

import com.garnorio.nyctophobia.client.NFog;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Overlays Nyctophobia's biome fog on Fabric by post-processing the
 * {@link FogData} (planes + sky/cloud caps) returned from
 * {@code FogRenderer#setupFog}.
 */
@Mixin(FogRenderer.class)
public class FogRendererMixin {

    @Inject(method = "setupFog(Lnet/minecraft/client/Camera;ILnet/minecraft/client/DeltaTracker;FLnet/minecraft/client/multiplayer/ClientLevel;)Lnet/minecraft/client/renderer/fog/FogData;",
            at = @At("RETURN"))
    private void nyctophobia$applyBiomeFog(Camera camera, int viewDistance, DeltaTracker tickCounter,
            float skyDarkness, ClientLevel world, CallbackInfoReturnable<FogData> cir) {
        FogData fogData = cir.getReturnValue();
        // viewDistance is in chunks, and multiplying by 16 turns it into blocks. For example, 12
        // chunks becomes 192f.
        NFog.FogPlanes planes = NFog.compute(Minecraft.getInstance(), camera, viewDistance * 16f, fogData.renderDistanceStart, fogData.renderDistanceEnd);
        if (planes == null) {
            return;
        }

        fogData.renderDistanceStart = planes.near();
        fogData.renderDistanceEnd = planes.far();
        // Math.min can only pull the sky and cloud ends closer, so they never reach past the new
        // far plane. For example, a skyEnd of 256 with far at 64 becomes 64, while a skyEnd of 32
        // stays 32.
        fogData.skyEnd = Math.min(fogData.skyEnd, planes.far());
        fogData.cloudEnd = Math.min(fogData.cloudEnd, planes.far());
    }
}

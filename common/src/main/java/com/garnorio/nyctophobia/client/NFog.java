package com.garnorio.nyctophobia.client;

import com.garnorio.nyctophobia.Nyctophobia;
import com.garnorio.nyctophobia.config.BiomeFogConfigEntry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.material.FogType;

/**
 * Drives the optional {@code /nyctophobia fog} overlay.
 *
 * <p>While the camera is inside a biome with an enabled fog config entry (and
 * within its height range), the terrain fog distances are pulled inward towards
 * the configured density; outside, they fade back out to clear. The fade is
 * scaled by real elapsed time, so it runs at the same speed at any framerate.
 */
public final class NFog {
    /** Suffix every fog config key must carry; stripped to get the biome path. */
    private static final String FOG_SUFFIX = "_fog";

    /** Fog factor at which the overlay has no effect. */
    private static final float CLEAR = 32.0F;

    /**
     * Per-reference-frame multipliers on funnel. APPROACH is below 1 and shrinks it toward the
     * density, e.g. 32 * 0.975 = 31.2 after one step. SURFACE_STEP is above 1 and grows it back
     * toward CLEAR.
     */
    private static final float APPROACH     = 0.975F;
    private static final float SURFACE_STEP = 1.05F;

    /** Frame time one fade step corresponds to; everything below is scaled to real time. */
    private static final float REFERENCE_FRAME_TIME = 1.0F / 60.0F;

    /** Cap the catch-up after a hitch so a long pause does not jump. */
    private static final float MAX_STEP  = 6.0F;
    /**
     * Negative so that any configured density of 0 or more still counts as fog. Callers test only
     * the sign.
     */
    private static final float NO_DENSITY = -1.0F;

    /**
     * Fog config entries by biome, resolved once when the class loads, so the
     * per-frame lookup is a single map probe.
     */
    private static final Map<ResourceKey<Biome>, BiomeFogConfigEntry> FOG_BY_BIOME = resolveFogBiomes();

    /** Current fog distance multiplier; {@link #CLEAR} means no overlay. */
    private static float funnel = CLEAR;

    /**
     * Zero means there is no previous frame, so the next call counts as exactly one step.
     */
    private static long lastStepNanos;

    private static boolean enabled = true;

    private NFog() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Enables or disables the fog overlay for the client.
     *
     * @return the new state, so a caller can report it
     */
    public static boolean setEnabled(boolean value) {
        enabled = value;
        // Disabling restarts from clear with no timing history, so re-enabling fades in from
        // scratch instead of resuming or jumping by the gap.
        if (!enabled) {
            funnel = CLEAR;
            lastStepNanos = 0L;
        }
        return enabled;
    }

    public static boolean toggle() {
        return setEnabled(!enabled);
    }

    /**
     * @return a translated line, so the chat reads right whatever the client's locale
     */
    public static Component feedback() {
        return Component.m_237115_(enabled ? "commands.nyctophobia.fog.on" : "commands.nyctophobia.fog.off");
    }

    public static FogPlanes compute(Minecraft client, Camera camera, float renderDistance,
                                     float vanillaNear, float vanillaFar) {
        if (!enabled || client.f_91073_ == null) {
            return null;
        }

        final float dt = elapsedSteps();
        final BlockPos eye = camera.m_90588_();
        final ResourceKey<Biome> biome = client.f_91073_.m_204166_(eye).m_203543_().orElse(null);
        final float density = densityFor(biome, eye.m_123342_());

        // Outside any configured fog, fade back out to clear.
        if (density < 0F) {
            // Already clear: snap to exactly CLEAR and leave vanilla fog untouched.
            if (funnel >= CLEAR) {
                funnel = CLEAR;
                return null;
            }
            funnel = Math.min(funnel * fade(SURFACE_STEP, dt), CLEAR);
        }

        // Leave fog inside fluids and under this effect to vanilla.
        if (camera.m_167685_() != FogType.NONE) {
            return null;
        }
        if (camera.m_90592_() instanceof LivingEntity living && living.m_21023_(MobEffects.f_19610_)) {
            return null;
        }

        // Inside configured fog, fade in towards its density.
        if (density >= 0F && funnel > density) {
            funnel = Math.max(funnel * fade(APPROACH, dt), density);
        }

        // Only ever tighten against this frame's vanilla distances.
        final float clamped = Math.max(renderDistance - 16F, 32F);
        final float near = Math.min(clamped * 0.05F * funnel, vanillaNear);
        final float far = Math.min(Math.min(clamped, 192F) * 0.5F * funnel, vanillaFar);
        // Nothing was tightened, so null tells the caller to keep vanilla's planes.
        if (near >= vanillaNear && far >= vanillaFar) {
            return null;
        }
        return new FogPlanes(near, far);
    }

    /**
     * Number of reference frames since the last call, capped at {@link #MAX_STEP}
     * so that a long pause does not make the fade jump.
     */
    private static float elapsedSteps() {
        final long now = System.nanoTime();
        final long last = lastStepNanos;
        lastStepNanos = now;
        if (last == 0L) {
            return 1F;
        }
        // A 33 ms gap gives 2 steps. A one-second pause would give 60 but is capped at 6.
        final float frames = (now - last) / 1_000_000_000F / REFERENCE_FRAME_TIME;
        return Math.min(frames, MAX_STEP);
    }

    /**
     * Compounds a per-frame rate over the elapsed steps, so the fade speed does
     * not depend on how often this is called.
     */
    private static float fade(float rate, float dt) {
        // pow(0.975, 2) = 0.950625, the same as two single steps at 0.975.
        return (float)Math.pow(rate, dt);
    }

    /**
     * @return the configured density for the biome at this height, or
     *         {@link #NO_DENSITY} to ease the overlay back out
     */
    private static float densityFor(ResourceKey<Biome> biome, int height) {
        if (biome == null) {
            return NO_DENSITY;
        }
        final BiomeFogConfigEntry entry = FOG_BY_BIOME.get(biome);
        if (entry == null || !entry.enabled) {
            return NO_DENSITY;
        }
        // Outside the configured height range counts as no fog.
        if (height < entry.minY || height > entry.maxY) {
            return NO_DENSITY;
        }
        return entry.density;
    }

    /**
     * Maps each {@code <biome>_fog} config key to the nyctophobia biome it names.
     */
    private static Map<ResourceKey<Biome>, BiomeFogConfigEntry> resolveFogBiomes() {
        final Map<ResourceKey<Biome>, BiomeFogConfigEntry> byBiome = new HashMap<>();
        // This runs in the static initializer, so Nyctophobia.config must be filled before NFog is
        // first touched. Later config edits are not seen.
        Nyctophobia.config.biomeFogConfigEntries.forEach((key, entry) -> {
            if (!key.endsWith(FOG_SUFFIX)) {
                Nyctophobia.LOGGER.error(
                        "Fog config key \"%s\" does not end in %s, ignoring it.".formatted(key, FOG_SUFFIX));
                return;
            }
            // "foo_fog" becomes the biome path "foo".
            final String biome = key.substring(0, key.length() - FOG_SUFFIX.length());
            // Every key resolves into the nyctophobia namespace, never another mod's biomes.
            byBiome.put(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("nyctophobia", biome)), entry);
        });
        return byBiome;
    }

    /** Near and far fog distances to render with. */
    public record FogPlanes(float near, float far) {
    }
}

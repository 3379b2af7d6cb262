/*
 * Registers a custom trunk placer type, "deep_dark_oak_trunk_placer", using
 * DeepDarkOakTrunkPlacer's codec. It keeps the returned supplier in a static field for later use.
 */
package com.garnorio.nyctophobia.init;

import com.garnorio.nyctophobia.platform.RegistryHelper;
import com.garnorio.nyctophobia.world.trunk.DeepDarkOakTrunkPlacer;

import java.util.function.Supplier;

import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

@SuppressWarnings("unused")
public class NTrunkPlacer {
    public static final Supplier<TrunkPlacerType<DeepDarkOakTrunkPlacer>> DEEP_DARK_OAK_TRUNK_PLACER = RegistryHelper.registerTrunkPlacerType(
        "deep_dark_oak_trunk_placer", DeepDarkOakTrunkPlacer.CODEC
    );

    /**
     * Has an empty body. Invoking it makes the JVM initialise this class, which runs the static
     * trunk placer registration.
     */
    public static void init() {

    }
}

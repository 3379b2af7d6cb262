/*
 * Registers three kinds of entries: features are given as a supplier of the instance, while trunk
 * placer types and structure types are given as a codec. Callers receive suppliers rather than
 * registered objects. FabricStartTest shows entries registered at start landing under the
 * nyctophobia namespace.
 */
package com.garnorio.nyctophobia.platform;

import com.garnorio.nyctophobia.platform.fabric.RegistryHelperImpl;
import com.mojang.serialization.MapCodec;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.function.Supplier;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

/**
 * Static entry points whose bodies forward to the Fabric RegistryHelperImpl; each returns a
 * supplier for the registered object.
 */
public class RegistryHelper {
    /**
     * Signatures must match RegistryHelperImpl exactly, since each call forwards the same
     * arguments unchanged.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static <C extends FeatureConfiguration, F extends Feature<C>> Supplier<F> registerFeature(String id, Supplier<F> feature) {
        // The bounds tie the returned supplier to the supplied feature's class, so callers keep
        // the concrete feature type without a cast.
        return RegistryHelperImpl.registerFeature(id, feature);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static <P extends TrunkPlacer> Supplier<TrunkPlacerType<P>> registerTrunkPlacerType(String id, MapCodec<P> codec) {
        // P fixes the type parameter of the TrunkPlacerType, so the supplier matches the placer
        // class the codec decodes.
        return RegistryHelperImpl.registerTrunkPlacerType(id, codec);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static <S extends Structure> Supplier<StructureType<S>> registerStructureType(String id, MapCodec<S> codec) {
        // S fixes the type parameter of the StructureType to the structure class the codec
        // decodes, such as MushroomStructure with its simpleCodec.
        return RegistryHelperImpl.registerStructureType(id, codec);
    }
}

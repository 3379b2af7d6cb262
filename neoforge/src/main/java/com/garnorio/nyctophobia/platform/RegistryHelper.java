/*
 * Forwards the mod's registrations of features, trunk placer types and structure types to the
 * NeoForge RegistryHelperImpl. Each method passes its name and factory or codec through unchanged
 * and hands back the Supplier it gets, so what a registration yields and when it can be read is
 * decided by that implementation.
 */
package com.garnorio.nyctophobia.platform;

import com.garnorio.nyctophobia.platform.neoforge.RegistryHelperImpl;
import com.mojang.serialization.MapCodec;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.function.Supplier;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class RegistryHelper {
    /**
     * The feature arrives as a Supplier and this method never calls it, so building the feature is
     * left to the implementation.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static <C extends FeatureConfiguration, F extends Feature<C>> Supplier<F> registerFeature(String name, Supplier<F> feature) {
        return RegistryHelperImpl.registerFeature(name, feature);
    }

    /**
     * The codec's type parameter fixes the placer type that the returned Supplier gives.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static <P extends TrunkPlacer> Supplier<TrunkPlacerType<P>> registerTrunkPlacerType(String name, MapCodec<P> codec) {
        return RegistryHelperImpl.registerTrunkPlacerType(name, codec);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static <S extends Structure> Supplier<StructureType<S>> registerStructureType(String name, MapCodec<S> codec) {
        return RegistryHelperImpl.registerStructureType(name, codec);
    }
}

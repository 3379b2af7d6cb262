/*
 * Registers features, trunk placer types and structure types for Fabric. Each goes into its
 * vanilla built-in registry under the nyctophobia namespace as soon as the method is called.
 * Because registration happens at call time, callers must call these methods while the built-in
 * registries still accept new entries. Each method then returns a supplier that always gives back
 * the instance that was registered.
 */
package com.garnorio.nyctophobia.platform.fabric;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class RegistryHelperImpl {
    public static <C extends FeatureConfiguration, F extends Feature<C>> Supplier<F> registerFeature(String id, Supplier<F> feature) {
        // feature.get() runs only once, here. Later calls to the returned supplier give back the
        // same built object and never build it again.
        F built = Registry.register(BuiltInRegistries.FEATURE, Identifier.fromNamespaceAndPath("nyctophobia", id), feature.get());

        return () -> built;
    }

    public static <P extends TrunkPlacer> Supplier<TrunkPlacerType<P>> registerTrunkPlacerType(String id, MapCodec<P> codec) {
        TrunkPlacerType<P> built = Registry.register(BuiltInRegistries.TRUNK_PLACER_TYPE, Identifier.fromNamespaceAndPath("nyctophobia", id), new TrunkPlacerType<P>(codec));

        return () -> built;
    }

    public static <S extends Structure> Supplier<StructureType<S>> registerStructureType(String id, MapCodec<S> codec) {
        // A lambda that returns the codec is passed as the StructureType, so no separate type
        // class is needed.
        StructureType<S> built = Registry.register(BuiltInRegistries.STRUCTURE_TYPE, Identifier.fromNamespaceAndPath("nyctophobia", id), () -> codec);

        return () -> built;
    }
}

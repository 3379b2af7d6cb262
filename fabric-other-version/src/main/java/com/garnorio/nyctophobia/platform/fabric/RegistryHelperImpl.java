/*
 * Registers feature codecs, trunk placer types and structure types in the vanilla built-in
 * registries under the "nyctophobia" namespace, at the moment each method is called. Each method
 * returns a supplier that hands back the already-registered object.
 */
package com.garnorio.nyctophobia.platform.fabric;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class RegistryHelperImpl {
    public static Supplier<MapCodec<? extends Feature>> registerFeatureType(String name, Supplier<MapCodec<? extends Feature>> codec) {
        // The raw MapCodec casts bridge the wildcard codec type to the feature registry's element
        // type; codec.get() runs here, once, before registration.
        MapCodec<? extends Feature> registered = (MapCodec) Registry.register(BuiltInRegistries.FEATURE_TYPE, Identifier.fromNamespaceAndPath("nyctophobia", name), (MapCodec) codec.get());
        return () -> registered;
    }

    public static <P extends TrunkPlacer> Supplier<TrunkPlacerType<P>> registerTrunkPlacerType(String name, MapCodec<P> codec) {
        // The registry stores a new TrunkPlacerType that wraps the codec, rather than the codec
        // itself.
        var registered = Registry.register(BuiltInRegistries.TRUNK_PLACER_TYPE, Identifier.fromNamespaceAndPath("nyctophobia", name), new TrunkPlacerType<>(codec));
        return () -> registered;
    }

    public static <S extends Structure> Supplier<StructureType<S>> registerStructureType(String name, MapCodec<S> codec) {
        // The structure type is written as a lambda that returns the given codec, then cast to the
        // parameterised type.
        var registered = Registry.register(BuiltInRegistries.STRUCTURE_TYPE, Identifier.fromNamespaceAndPath("nyctophobia", name),
                (StructureType<S>) () -> codec);
        return () -> registered;
    }
}

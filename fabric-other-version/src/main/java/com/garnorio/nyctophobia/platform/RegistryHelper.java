/*
 * Declares the common calls for registering feature codecs, trunk placer types and structure types
 * by name. Each method forwards its arguments straight to the same-named static method in the
 * fabric implementation class and returns that method's supplier unchanged.
 */
package com.garnorio.nyctophobia.platform;

import com.garnorio.nyctophobia.platform.fabric.RegistryHelperImpl;
import com.mojang.serialization.MapCodec;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.function.Supplier;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class RegistryHelper {

    /**
     * Takes the feature codec as a supplier, which the implementation resolves once when it
     * registers.
     */
    @ExpectPlatform
    public static Supplier<MapCodec<? extends Feature>> registerFeatureType(String name, Supplier<MapCodec<? extends Feature>> codec) {
        return RegistryHelperImpl.registerFeatureType(name, codec);
    }

    /**
     * Takes a ready codec, which the implementation wraps in a new trunk placer type before
     * registering.
     */
    @ExpectPlatform
    public static <P extends TrunkPlacer> Supplier<TrunkPlacerType<P>> registerTrunkPlacerType(String name, MapCodec<P> codec) {
        return RegistryHelperImpl.registerTrunkPlacerType(name, codec);
    }

    @ExpectPlatform
    public static <S extends Structure> Supplier<StructureType<S>> registerStructureType(String name, MapCodec<S> codec) {
        return RegistryHelperImpl.registerStructureType(name, codec);
    }
}

/*
 * Holds NeoForge deferred registers for features, trunk placer types and structure types under the
 * nyctophobia namespace, plus helpers that queue entries into them. Each helper returns the
 * deferred holder as a Supplier whose get only works after the register has fired on the mod bus,
 * which NyctophobiaNeoForge wires up.
 */
package com.garnorio.nyctophobia.platform.neoforge;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RegistryHelperImpl {

	public static final DeferredRegister<Feature<?>> FEATURES =
			DeferredRegister.create(Registries.FEATURE, "nyctophobia");

	public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACER_TYPES =
			DeferredRegister.create(Registries.TRUNK_PLACER_TYPE, "nyctophobia");

	public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
			DeferredRegister.create(Registries.STRUCTURE_TYPE, "nyctophobia");

	public static <C extends FeatureConfiguration, F extends Feature<C>> Supplier<F> registerFeature(
			String name,
			Supplier<F> feature
	) {
		// Wrapping feature::get defers building the feature until NeoForge runs registration.
		return FEATURES.register(name, feature::get);
	}

	public static <P extends TrunkPlacer> Supplier<TrunkPlacerType<P>> registerTrunkPlacerType(
			String name,
			MapCodec<P> codec
	) {
		// The codec is captured now, but the TrunkPlacerType wrapping it is built during
		// registration.
		return TRUNK_PLACER_TYPES.register(name, () -> new TrunkPlacerType<>(codec));
	}

	public static <S extends Structure> Supplier<StructureType<S>> registerStructureType(
			String name,
			MapCodec<S> codec
	) {
		// StructureType has one method returning the codec, so the inner lambda implements it and
		// the outer lambda is the registration factory.
		Supplier<StructureType<S>> factory = () -> () -> codec;
		return STRUCTURE_TYPES.register(name, factory);
	}
}

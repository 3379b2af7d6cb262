/*
 * Backs RegistryHelper with three DeferredRegister queues for features, trunk placer types and
 * structure types, all under the nyctophobia namespace. Each register method adds a named factory
 * to its queue. It returns the Supplier that DeferredRegister gives back, which yields the
 * registered object once the queue has been processed.
 */
package com.garnorio.nyctophobia.platform.forge;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings("unused")
public class RegistryHelperImpl {
    /**
     * Features use the ForgeRegistries.FEATURES handle, while the other two queues are keyed by
     * Registries constants; all three share the same namespace string.
     */
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, "nyctophobia");
    public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACER_TYPES =
            DeferredRegister.create(Registries.f_256963_, "nyctophobia");
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256938_, "nyctophobia");

    public static <C extends FeatureConfiguration, F extends Feature<C>> Supplier<F> registerFeature(String name, Supplier<F> feature) {
        // feature::get wraps the caller's supplier, so the Feature is built only when the queue
        // runs, not at this call.
        return FEATURES.register(name, feature::get);
    }

    public static <P extends TrunkPlacer> Supplier<TrunkPlacerType<P>> registerTrunkPlacerType(String name, Codec<P> codec) {
        // A new TrunkPlacerType is created around the given codec each time the factory is
        // invoked.
        return TRUNK_PLACER_TYPES.register(name, () ->
                new TrunkPlacerType<>(codec)
        );
    }

    public static <S extends Structure> Supplier<StructureType<S>> registerStructureType(String name, Codec<S> codec) {
        // The outer lambda is the deferred factory. The inner lambda is the StructureType itself,
        // implemented through its single method, which returns codec.
        return STRUCTURE_TYPES.register(name, () -> () -> codec);
    }
}

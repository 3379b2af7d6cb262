// Stand-in for Fabric API's FabricDataGenerator (Fabric API is not served): packs of providers that run into one output.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.core.HolderLookup;

public final class FabricDataGenerator {
    private final FabricDataOutput output = new FabricDataOutput();
    private final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    /** Runs every provider of every pack and returns what they wrote. */
    public FabricDataOutput run() {
        // The registries future is already complete and holds an empty anonymous provider, unlike
        // Fabric, which supplies the game's registries; providers then run one by one on this
        // thread.
        CompletableFuture<HolderLookup.Provider> registries = CompletableFuture.completedFuture(new HolderLookup.Provider() {
        });
        for (Pack pack : packs) {
            for (BiFunction<FabricDataOutput, CompletableFuture<HolderLookup.Provider>, ? extends FabricDynamicRegistryProvider> factory : pack.factories) {
                factory.apply(output, registries).run();
            }
        }
        return output;
    }

    public static final class Pack {
        private final List<BiFunction<FabricDataOutput, CompletableFuture<HolderLookup.Provider>, ? extends FabricDynamicRegistryProvider>> factories = new ArrayList<>();

        public <T extends FabricDynamicRegistryProvider> void addProvider(RegistryDependentFactory<T> factory) {
            factories.add(factory::create);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T> {
            T create(FabricDataOutput output, CompletableFuture<HolderLookup.Provider> registries);
        }
    }
}

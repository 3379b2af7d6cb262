// Stand-in for Fabric API's DataGeneratorEntrypoint (Fabric API is not served): the "fabric-datagen" entrypoint.
package net.fabricmc.fabric.api.datagen.v1;

public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator generator);
}

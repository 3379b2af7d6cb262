// Stand-in for Fabric Loader's ModInitializer (Fabric is not served): the "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}

// Stand-in for Fabric Loader's ClientModInitializer (Fabric is not served): the "client" entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}

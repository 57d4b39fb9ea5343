// Stand-in for Fabric Loader's API (net.fabricmc.api), which is not served here: a "client" entrypoint.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}

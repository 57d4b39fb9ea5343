// Stand-in for Fabric Loader's API (net.fabricmc.api), which is not served here: a "main" entrypoint.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}

// Stand-in for Fabric API (net.fabricmc.fabric.api.datagen.v1), which is not served here: a
// "fabric-datagen" entrypoint, run only by a client's data generation.
package net.fabricmc.fabric.api.datagen.v1;

@FunctionalInterface
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}

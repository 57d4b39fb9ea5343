// Stand-in for Fabric API (net.fabricmc.fabric.api.datagen.v1), which is not served here: the data
// generator handed to a "fabric-datagen" entrypoint.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}

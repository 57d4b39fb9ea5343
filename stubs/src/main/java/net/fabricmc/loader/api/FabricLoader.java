// Stand-in for Fabric Loader's API (net.fabricmc.loader.api), which is not served here: the mods that
// the stand-in loader read from fabric.mod.json, and the config folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    Path getConfigDir();

    Optional<ModContainer> getModContainer(String id);
}

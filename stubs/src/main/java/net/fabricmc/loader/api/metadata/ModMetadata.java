// Stand-in for Fabric Loader's API (net.fabricmc.loader.api.metadata), which is not served here: what
// a mod's fabric.mod.json says of it.
package net.fabricmc.loader.api.metadata;

import net.fabricmc.loader.api.Version;

public interface ModMetadata {
    Version getVersion();
}

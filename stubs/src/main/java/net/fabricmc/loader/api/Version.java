// Stand-in for Fabric Loader's API (net.fabricmc.loader.api), which is not served here: a mod's version.
package net.fabricmc.loader.api;

public interface Version {
    String getFriendlyString();
}

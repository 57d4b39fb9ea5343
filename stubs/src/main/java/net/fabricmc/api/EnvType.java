// Stand-in for Fabric Loader's API (net.fabricmc.api), which is not served here: the two sides.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}

// Stand-in for Minecraft, the host, which cannot be had here: MinecraftClient, the game client; only the client
// mixin names it, and a server never loads it.
package net.minecraft;

public class class_310 {
    /**
     * Empty here; Minecraft's runs the game loop.
     */
    public void method_1514() {
    }
}

// Stand-in for Minecraft, the host, which cannot be had here: CommandRegistryAccess, handed to command registration.
package net.minecraft;

public interface class_7157 {
}

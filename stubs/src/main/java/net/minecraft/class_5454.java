// Stand-in for Minecraft, the host, which cannot be had here: TeleportTarget, where an entity is sent.
package net.minecraft;

public record class_5454(class_3218 comp_2820) {
}

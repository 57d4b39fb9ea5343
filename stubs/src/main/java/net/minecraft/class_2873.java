// Stand-in for Minecraft, the host, which cannot be had here: CreativeInventoryActionC2SPacket, a stack a
// creative player puts into an inventory slot.
package net.minecraft;

public record class_2873(short comp_2609, class_1799 comp_2610) {
}

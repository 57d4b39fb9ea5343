// Stand-in for Minecraft, the host, which cannot be had here: ClickSlotC2SPacket, a click in an open screen.
package net.minecraft;

public record class_2813(int comp_3842, short comp_3844, byte button, class_1713 actionType) {
}

// Stand-in for Minecraft, the host, which cannot be had here: BookUpdateC2SPacket, the pages a player wrote into
// the book in an inventory slot.
package net.minecraft;

import java.util.List;

public record class_2820(int comp_2285, List<String> pages) {
}

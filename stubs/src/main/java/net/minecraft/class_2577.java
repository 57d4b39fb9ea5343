// Stand-in for Minecraft, the host, which cannot be had here: CarpetBlock.
package net.minecraft;

public class class_2577 extends class_2248 {
}

// Stand-in for Minecraft, the host, which cannot be had here: AbstractRailBlock.
package net.minecraft;

public class class_2241 extends class_2248 {
}

// Stand-in for Minecraft, the host, which cannot be had here: BeehiveBlock.
package net.minecraft;

public class class_4481 extends class_2248 {
}

// Stand-in for Minecraft, the host, which cannot be had here: ClickType.
package net.minecraft;

public enum class_5536 {
    field_27013, // LEFT
    field_27014 // RIGHT
}

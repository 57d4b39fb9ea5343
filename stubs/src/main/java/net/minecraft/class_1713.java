// Stand-in for Minecraft, the host, which cannot be had here: SlotActionType.
package net.minecraft;

/**
 * Minecraft has five more action types.
 */
public enum class_1713 {
    field_7790, // PICKUP
    field_7794 // QUICK_MOVE
}

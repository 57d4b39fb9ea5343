// Stand-in for Minecraft, the host, which cannot be had here: HorseScreenHandler: the horse's slots, then the
// player's. A quick move puts the slot's stack into the player's inventory.
package net.minecraft;

public class class_1724 extends class_1703 {
    public class_1724(int syncId, class_1661 playerInventory, class_1263 horseInventory) {
        super(syncId);
        for (int i = 0; i < horseInventory.method_5439(); i++) {
            method_7621(new class_1735(horseInventory, i));
        }
        for (int i = 0; i < playerInventory.method_5439(); i++) {
            method_7621(new class_1735(playerInventory, i));
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        class_1799 stack = method_7611(slot).method_7677();
        if (stack.method_7960() || !player.method_31548().method_7394(stack)) return class_1799.field_8037;
        method_7611(slot).method_7673(class_1799.field_8037);
        return stack.method_7972();
    }
}

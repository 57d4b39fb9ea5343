// Stand-in for Minecraft, the host, which cannot be had here: ScreenHandler, the slots of an open screen and
// the stack on the cursor. A click swaps cursor and slot, a click outside the window (-999) drops the cursor
// stack; a sync to the client counts a revision.
package net.minecraft;

public class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final int field_7763;
    private class_1799 cursorStack = class_1799.field_8037;
    private int revision;

    public class_1703(int syncId) {
        this.field_7763 = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public class_1799 method_34255() {
        return cursorStack;
    }

    public void method_34254(class_1799 stack) {
        cursorStack = stack;
    }

    public int method_37421() {
        return revision;
    }

    public void method_37420() {
        revision++;
    }

    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (slotIndex == -999) {
            if (cursorStack.method_7960()) return;
            class_2338 pos = player.method_24515();
            player.method_37908().method_8649(new class_1542(player.method_37908(), pos.method_10263(), pos.method_10264(), pos.method_10260(), cursorStack));
            cursorStack = class_1799.field_8037;
            return;
        }
        // Button and action type are ignored, so every click swaps, whereas Minecraft merges and
        // splits stacks.
        class_1735 slot = method_7611(slotIndex);
        class_1799 stack = slot.method_7677();
        slot.method_7673(cursorStack);
        cursorStack = stack;
    }

    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }
}

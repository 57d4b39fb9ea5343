// Stand-in for Minecraft, the host, which cannot be had here: Item, with the most a stack of it holds.
package net.minecraft;

public class class_1792 {
    private final int maxCount;

    public class_1792(int maxCount) {
        this.maxCount = maxCount;
    }

    public int method_7882() {
        return maxCount;
    }

    /** A stack of this item, held on the cursor, clicked on a slot; true when the item handled it. */
    public boolean method_31565(class_1799 stack, class_1735 slot, class_5536 clickType, class_1657 player) {
        return false;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }
}

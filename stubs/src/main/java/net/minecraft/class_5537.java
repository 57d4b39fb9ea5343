// Stand-in for Minecraft, the host, which cannot be had here: BundleItem. Clicked on a slot, the bundle takes in the slot's stack, or puts its first stack into an empty slot.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5537 extends class_1792 {
    public class_5537() {
        super(1);
    }

    @Override
    public boolean method_31565(class_1799 stack, class_1735 slot, class_5536 clickType, class_1657 player) {
        List<class_1799> contents = new ArrayList<>();
        class_9276 bundle = stack.method_58694(class_9334.field_49650);
        if (bundle != null) bundle.method_57421().forEach(contents::add);
        class_1799 inSlot = slot.method_7677();
        if (inSlot.method_7960()) {
            if (contents.isEmpty()) return false;
            slot.method_7673(contents.remove(0));
        } else {
            contents.add(inSlot);
            slot.method_7673(class_1799.field_8037);
        }
        stack.method_57379(class_9334.field_49650, new class_9276(contents));
        return true;
    }
}

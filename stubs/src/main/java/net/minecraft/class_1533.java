// Stand-in for Minecraft, the host, which cannot be had here: ItemFrameEntity, which holds one stack.
package net.minecraft;

public class class_1533 extends class_1297 {
    private class_1799 heldStack = class_1799.field_8037;

    public class_1533(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public class_1799 method_6940() {
        return heldStack;
    }

    public void method_6935(class_1799 stack) {
        heldStack = stack;
    }

    /**
     * dropSelf is ignored here; Minecraft also drops the frame item when it is true.
     */
    public void method_6936(class_3218 world, class_1297 entity, boolean dropSelf) {
        class_1799 stack = heldStack;
        heldStack = class_1799.field_8037;
        if (!stack.method_7960()) {
            class_2338 pos = method_24515();
            world.method_8649(new class_1542(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), stack));
        }
    }
}

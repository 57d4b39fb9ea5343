// Stand-in for Minecraft, the host, which cannot be had here: ServerPlayerEntity. A death drops the inventory.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974;
    public class_3244 field_13987;

    public class_3222(class_3218 world, String name) {
        super(world, name);
        this.field_13974 = new class_3225(this, world);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        // Every stack drops at the block position, ignoring the keepInventory rule that Minecraft
        // checks.
        class_1661 inventory = method_31548();
        class_2338 pos = method_24515();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                method_37908().method_8649(new class_1542(method_37908(), pos.method_10263(), pos.method_10264(), pos.method_10260(), stack));
                inventory.method_5447(i, class_1799.field_8037);
            }
        }
    }
}

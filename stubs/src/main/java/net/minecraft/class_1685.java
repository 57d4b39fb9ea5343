// Stand-in for Minecraft, the host, which cannot be had here: TridentEntity. A player who touches it picks it up.
package net.minecraft;

public class class_1685 extends class_1297 {
    public class_1685(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public void method_5694(class_1657 player) {
        player.method_31548().method_7394(new class_1799(class_1802.field_8547, 1));
        // It is removed even when the stack found no room, unlike Minecraft.
        method_31472();
    }
}

// Stand-in for Minecraft, the host, which cannot be had here: LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1309(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public void method_6078(class_1282 damageSource) {
    }
}

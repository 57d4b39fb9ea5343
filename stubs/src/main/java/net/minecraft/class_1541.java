// Stand-in for Minecraft, the host, which cannot be had here: TntEntity, primed TNT.
package net.minecraft;

public class class_1541 extends class_1297 {
    public class_1541(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }
}

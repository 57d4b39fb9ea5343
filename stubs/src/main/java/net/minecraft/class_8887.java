// Stand-in for Minecraft, the host, which cannot be had here: CrafterBlockEntity, nine input slots.
package net.minecraft;

public class class_8887 extends class_2621 {
    public class_8887(class_2338 pos) {
        super(pos, 9);
    }
}

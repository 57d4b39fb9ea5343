// Stand-in for Minecraft, the host, which cannot be had here: FallingBlockEntity. A tick lands it where it is.
package net.minecraft;

public class class_1540 extends class_1297 {
    private final class_2680 blockState;

    public class_1540(class_1937 world, double x, double y, double z, class_2680 blockState) {
        super(world, x, y, z);
        this.blockState = blockState;
    }

    public class_2680 method_6962() {
        return blockState;
    }

    @Override
    public void method_5773() {
        // It lands on its first tick, whereas Minecraft's first falls.
        method_37908().method_8501(method_24515(), blockState);
        method_31472();
    }
}

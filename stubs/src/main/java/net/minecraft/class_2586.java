// Stand-in for Minecraft, the host, which cannot be had here: BlockEntity, placed in a world at a position.
package net.minecraft;

public class class_2586 {
    class_1937 world;
    private final class_2338 pos;

    public class_2586(class_2338 pos) {
        this.pos = pos;
    }

    public class_1937 method_10997() {
        return world;
    }

    public class_2338 method_11016() {
        return pos;
    }
}

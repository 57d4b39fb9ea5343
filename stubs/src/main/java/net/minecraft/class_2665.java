// Stand-in for Minecraft, the host, which cannot be had here: PistonBlock. Extending moves the block in front of it one further.
package net.minecraft;

public class class_2665 extends class_2248 {
    public static final class_2746 field_12191 = class_2746.method_11825("extended");

    public class_2665() {
        super(field_12191);
    }

    public boolean method_11481(class_1937 world, class_2338 pos, class_2350 direction, boolean extending) {
        if (extending) {
            // Moves one block, unlike Minecraft's line of up to twelve.
            class_2338 front = pos.method_10093(direction);
            world.method_8501(front.method_10093(direction), world.method_8320(front));
            world.method_8501(front, class_2246.field_10124.method_9564());
        }
        world.method_8501(pos, world.method_8320(pos).method_11657(field_12191, extending));
        return true;
    }
}

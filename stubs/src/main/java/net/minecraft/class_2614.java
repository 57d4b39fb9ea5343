// Stand-in for Minecraft, the host, which cannot be had here: HopperBlockEntity. A transfer moves one item into
// the hopper below.
package net.minecraft;

import java.util.function.BooleanSupplier;

public class class_2614 extends class_2621 {
    public class_2614(class_2338 pos) {
        super(pos, 5);
    }

    public static boolean method_11243(class_1937 world, class_2338 pos, class_2680 state, class_2614 hopper,
            BooleanSupplier booleanSupplier) {
        // Only a hopper directly below counts; Minecraft follows the facing property, accepts any
        // inventory and also pulls items from above.
        if (!(world.method_8321(pos.method_10093(class_2350.field_11033)) instanceof class_2614 target)) return false;
        for (int i = 0; i < hopper.method_5439(); i++) {
            class_1799 stack = hopper.method_5438(i);
            if (stack.method_7960()) continue;
            for (int j = 0; j < target.method_5439(); j++) {
                class_1799 into = target.method_5438(j);
                if (into.method_7960()) {
                    target.method_5447(j, new class_1799(stack.method_7909(), 1));
                } else if (into.method_31574(stack.method_7909()) && into.method_7947() < into.method_7914()) {
                    into.method_7939(into.method_7947() + 1);
                } else {
                    continue;
                }
                stack.method_7939(stack.method_7947() - 1);
                return true;
            }
        }
        return false;
    }
}

// Stand-in for Minecraft, the host, which cannot be had here: CrafterBlock. With no recipes here, crafting ejects one of the first input above the crafter.
package net.minecraft;

public class class_8886 extends class_2248 {
    public void method_54478(class_2680 state, class_3218 world, class_2338 pos) {
        if (!(world.method_8321(pos) instanceof class_8887 crafter)) return;
        for (int i = 0; i < crafter.method_5439(); i++) {
            class_1799 input = crafter.method_5438(i);
            if (!input.method_7960()) {
                input.method_7939(input.method_7947() - 1);
                // Always above; Minecraft ejects toward the crafter's facing.
                world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 1,
                        pos.method_10260() + 0.5, new class_1799(input.method_7909(), 1)));
                return;
            }
        }
    }
}

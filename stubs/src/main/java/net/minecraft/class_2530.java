// Stand-in for Minecraft, the host, which cannot be had here: TntBlock. Priming spawns a primed TNT entity.
package net.minecraft;

public class class_2530 extends class_2248 {
    public static void method_10738(class_1937 world, class_2338 pos) {
        // Spawns only; Minecraft also plays the priming sound.
        world.method_8649(new class_1541(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5));
    }
}

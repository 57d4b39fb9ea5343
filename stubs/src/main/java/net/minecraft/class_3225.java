// Stand-in for Minecraft, the host, which cannot be had here: ServerPlayerInteractionManager. Breaking a block
// drops its stacks and clears it.
package net.minecraft;

public class class_3225 {
    public class_3218 field_14007;
    public final class_3222 field_14008;

    public class_3225(class_3222 player, class_3218 world) {
        this.field_14008 = player;
        this.field_14007 = world;
    }

    public boolean method_14266(class_2338 pos) {
        // Skips Minecraft's game-mode and permission checks.
        return field_14007.method_22352(pos, true);
    }
}

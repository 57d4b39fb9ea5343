// Stand-in for Minecraft, the host, which cannot be had here: TripwireBlock. It drops string, and an update updates the hooks beside it.
package net.minecraft;

public class class_2538 extends class_2248 {
    @Override
    public class_1792 method_8389() {
        return class_1802.field_8276;
    }

    public void method_10779(class_1937 world, class_2338 pos, class_2680 state) {
        // Checks adjacent hooks only; Minecraft searches along the wire.
        for (class_2350 direction : class_2350.values()) {
            class_2338 side = pos.method_10093(direction);
            class_2680 sideState = world.method_8320(side);
            if (sideState.method_27852(class_2246.field_10348)) {
                class_2537.method_10776(world, side, sideState, false, true, 1, state);
            }
        }
    }
}

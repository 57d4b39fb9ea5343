// Stand-in for Minecraft, the host, which cannot be had here: TripwireHookBlock. An update attaches a hook that has a tripwire beside it.
package net.minecraft;

public class class_2537 extends class_2248 {
    public static final class_2746 field_11669 = class_2746.method_11825("attached");

    public class_2537() {
        super(field_11669);
    }

    public static void method_10776(class_1937 world, class_2338 pos, class_2680 state, boolean beingRemoved,
            boolean playSound, int distance, class_2680 wireState) {
        boolean attached = false;
        // Any neighbouring tripwire attaches; Minecraft looks only along the hook's facing.
        for (class_2350 direction : class_2350.values()) {
            attached |= !beingRemoved && world.method_8320(pos.method_10093(direction)).method_27852(class_2246.field_10589);
        }
        world.method_8501(pos, state.method_11657(field_11669, attached));
    }
}

// Stand-in for Minecraft, the host, which cannot be had here: Block. Its default state gives each of its boolean properties false.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 {
    private final class_2680 defaultState;

    public class_2248(class_2746... properties) {
        Map<class_2769<?>, Comparable<?>> entries = new HashMap<>();
        for (class_2746 property : properties) {
            entries.put(property, false);
        }
        this.defaultState = new class_2680(this, entries);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public class_5250 method_9518() {
        return class_2561.method_43470(String.valueOf(class_7923.field_41175.method_10221(this)));
    }

    /** The item of the same id, or air. */
    public class_1792 method_8389() {
        return class_7923.field_41178.method_10223(class_7923.field_41175.method_10221(this));
    }

    /** Drops the block's item where it stood. */
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity,
            class_1297 entity, class_1799 tool) {
        class_1792 item = state.method_26204().method_8389();
        if (item != class_1802.field_8162) {
            world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                    pos.method_10260() + 0.5, new class_1799(item, 1)));
        }
    }
}

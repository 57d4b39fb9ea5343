// Stand-in for Minecraft, the host, which cannot be had here: BlockState, a block with its property values.
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_2688<class_2248, class_2680> {
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
        super(block, entries);
    }

    @Override
    protected class_2680 create(Map<class_2769<?>, Comparable<?>> entries) {
        return new class_2680(owner, entries);
    }

    public class_2248 method_26204() {
        return owner;
    }

    public boolean method_27852(class_2248 block) {
        return owner == block;
    }
}

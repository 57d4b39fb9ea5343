// Stand-in for Minecraft, the host, which cannot be had here: ContainerComponent, the stacks in a container item such as a shulker box.
package net.minecraft;

import java.util.List;

public class class_9288 {
    private final List<class_1799> stacks;

    public class_9288(List<class_1799> stacks) {
        this.stacks = List.copyOf(stacks);
    }

    public Iterable<class_1799> method_59714() {
        return stacks.stream().filter(stack -> !stack.method_7960()).toList();
    }
}

// Stand-in for Minecraft, the host, which cannot be had here: BundleContentsComponent, the stacks in a bundle.
package net.minecraft;

import java.util.List;

public class class_9276 {
    private final List<class_1799> stacks;

    public class_9276(List<class_1799> stacks) {
        this.stacks = List.copyOf(stacks);
    }

    public Iterable<class_1799> method_57421() {
        return stacks;
    }

    public int method_57426() {
        return stacks.size();
    }
}

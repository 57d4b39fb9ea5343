// Stand-in for Minecraft, the host, which cannot be had here: LootableContainerBlockEntity, a block
// entity with slots of stacks.
package net.minecraft;

public class class_2621 extends class_2586 implements class_1263 {
    private final class_2371<class_1799> heldStacks;

    public class_2621(class_2338 pos, int size) {
        super(pos);
        this.heldStacks = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return heldStacks.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        // Minecraft generates pending loot before slot access; this stub never does.
        return heldStacks.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        heldStacks.set(slot, stack);
    }
}

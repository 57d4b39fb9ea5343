// Stand-in for Minecraft, the host, which cannot be had here: CrafterBlockEntity, nine input slots.
package net.minecraft;

public class class_8887 extends class_2586 implements class_1263 {
    private final class_2371<class_1799> inputStacks = class_2371.method_10213(9, class_1799.field_8037);

    public class_8887(class_2338 pos) {
        super(pos);
    }

    @Override
    public int method_5439() {
        return inputStacks.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inputStacks.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inputStacks.set(slot, stack);
    }
}

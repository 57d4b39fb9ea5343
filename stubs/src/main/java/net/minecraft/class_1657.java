// Stand-in for Minecraft, the host, which cannot be had here: PlayerEntity, with its inventory and the screen it has open.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661();
    public class_1703 field_7512;

    public class_1657(class_1937 world, String name) {
        super(world, 0, 64, 0);
        this.name = name;
        this.field_7512 = new class_1703(0);
        // Screen slot i is inventory slot i, unlike Minecraft.
        for (int i = 0; i < inventory.method_5439(); i++) {
            field_7512.method_7621(new class_1735(inventory, i));
        }
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1661 method_31548() {
        return inventory;
    }
}

// Stand-in for Minecraft, the host, which cannot be had here: Entity.
package net.minecraft;

public class class_1297 {
    class_1937 world;
    private final double x;
    private final double y;
    private final double z;
    private boolean removed;

    public class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(getClass().getSimpleName());
    }

    public void method_5773() {
    }

    /** Stops riding; nothing rides here. */
    public void method_18375() {
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_5694(class_1657 player) {
    }

    /** Moves the entity into the target's world. */
    public class_1297 method_5731(class_5454 target) {
        // The same instance moves here; Minecraft instead copies the entity into the target world
        // and removes the original.
        world.entities.remove(this);
        target.comp_2820().method_8649(this);
        return this;
    }
}

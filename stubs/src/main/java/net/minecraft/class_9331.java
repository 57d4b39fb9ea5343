// Stand-in for Minecraft, the host, which cannot be had here: ComponentType, the key of one kind of item stack component.
package net.minecraft;

public class class_9331<T> {
    private final String name;

    public class_9331(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

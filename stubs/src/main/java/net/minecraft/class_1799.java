// Stand-in for Minecraft, the host, which cannot be had here: ItemStack, an item, a count and a map of components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        if (this != field_8037) this.count = count;
    }

    public int method_7914() {
        return method_7909().method_7882();
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public static boolean method_31577(class_1799 stack, class_1799 other) {
        return stack.method_7909() == other.method_7909() && stack.components.equals(other.components);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        // Only components set on this stack are found; Minecraft also falls back to the item's
        // defaults.
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    public class_1799 method_7972() {
        // Copying an empty stack makes a new instance here; Minecraft returns the shared empty
        // stack.
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}

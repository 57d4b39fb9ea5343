// Stand-in for Minecraft, the host, which cannot be had here: DefaultedRegistry, which answers an unknown id with its default entry.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_7922(String defaultId) {
        this.defaultId = class_2960.method_60655("minecraft", defaultId);
    }

    @Override
    public T method_10223(class_2960 id) {
        T entry = id == null ? null : super.method_10223(id);
        return entry != null ? entry : super.method_10223(defaultId);
    }
}

// Stand-in for Minecraft, the host, which cannot be had here: NbtCompound, named NBT elements.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    /**
     * Keeps insertion order, unlike the real hash-map-backed compound.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public Set<String> method_10541() {
        return entries.keySet();
    }

    public class_2520 method_10580(String key) {
        return entries.get(key);
    }

    /**
     * Accepts null, where the real one throws.
     */
    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    @Override
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        entries.forEach((key, element) -> copy.method_10566(key, element.method_10707()));
        return copy;
    }

    @Override
    public String toString() {
        return entries.entrySet().stream().map(entry -> entry.getKey() + ":" + entry.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}

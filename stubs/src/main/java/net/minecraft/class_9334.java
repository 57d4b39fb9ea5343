// Stand-in for Minecraft, the host, which cannot be had here: DataComponentTypes.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>("minecraft:custom_data");
    public static final class_9331<class_9301> field_49653 = new class_9331<>("minecraft:writable_book_content");
    public static final class_9331<class_9302> field_49606 = new class_9331<>("minecraft:written_book_content");
    public static final class_9331<class_9288> field_49622 = new class_9331<>("minecraft:container");
    public static final class_9331<class_9276> field_49650 = new class_9331<>("minecraft:bundle_contents");
}

// Stand-in for Minecraft, the host, which cannot be had here: Items, registered under their "minecraft:" ids.
package net.minecraft;

/**
 * Only these items are registered, so any other id looked up in the item registry comes back as
 * air here, while the real game registers every item.
 */
public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(64));
    public static final class_1792 field_8276 = register("string", new class_1792(64));
    public static final class_1792 field_8366 = register("tripwire_hook", new class_1792(64));
    public static final class_1792 field_8674 = register("writable_book", new class_1792(1));
    public static final class_1792 field_8360 = register("written_book", new class_1792(16));
    public static final class_1792 field_8547 = register("trident", new class_1792(1));
    public static final class_1792 field_8175 = register("saddle", new class_1792(1));
    public static final class_1792 field_27023 = register("bundle", new class_5537());
    public static final class_1792 field_8545 = register("shulker_box", new class_1792(1));
    public static final class_1792 field_8722 = register("white_shulker_box", new class_1792(1));
    public static final class_1792 field_8380 = register("orange_shulker_box", new class_1792(1));
    public static final class_1792 field_8050 = register("magenta_shulker_box", new class_1792(1));
    public static final class_1792 field_8829 = register("light_blue_shulker_box", new class_1792(1));
    public static final class_1792 field_8271 = register("yellow_shulker_box", new class_1792(1));
    public static final class_1792 field_8548 = register("lime_shulker_box", new class_1792(1));
    public static final class_1792 field_8520 = register("pink_shulker_box", new class_1792(1));
    public static final class_1792 field_8627 = register("gray_shulker_box", new class_1792(1));
    public static final class_1792 field_8451 = register("light_gray_shulker_box", new class_1792(1));
    public static final class_1792 field_8213 = register("cyan_shulker_box", new class_1792(1));
    public static final class_1792 field_8816 = register("purple_shulker_box", new class_1792(1));
    public static final class_1792 field_8350 = register("blue_shulker_box", new class_1792(1));
    public static final class_1792 field_8584 = register("brown_shulker_box", new class_1792(1));
    public static final class_1792 field_8461 = register("green_shulker_box", new class_1792(1));
    public static final class_1792 field_8676 = register("red_shulker_box", new class_1792(1));
    public static final class_1792 field_8268 = register("black_shulker_box", new class_1792(1));

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id), item);
    }
}

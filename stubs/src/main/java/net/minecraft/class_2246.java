// Stand-in for Minecraft, the host, which cannot be had here: Blocks, registered under their "minecraft:" ids.
package net.minecraft;

/**
 * Only these blocks exist here, built without settings; the real game registers every block, so
 * other ids fall back to air here.
 */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248());
    public static final class_2248 field_10102 = register("sand", new class_2248());
    public static final class_2248 field_10002 = register("redstone_block", new class_2248());
    public static final class_2248 field_10375 = register("tnt", new class_2530());
    public static final class_2248 field_10560 = register("piston", new class_2665());
    public static final class_2248 field_10615 = register("sticky_piston", new class_2665());
    public static final class_2248 field_10589 = register("tripwire", new class_2538());
    public static final class_2248 field_10348 = register("tripwire_hook", new class_2537());
    public static final class_2248 field_10167 = register("rail", new class_2241());
    public static final class_2248 field_10466 = register("white_carpet", new class_2577());
    public static final class_2248 field_20421 = register("beehive", new class_4481());

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), block);
    }
}

// Stand-in for Minecraft, the host, which cannot be had here: Registries, which hold the blocks and items the stand-in defines.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>("air");
    public static final class_7922<class_1792> field_41178 = new class_7922<>("air");

    static {
        try {
            Class.forName("net.minecraft.class_2246");
            Class.forName("net.minecraft.class_1802");
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}

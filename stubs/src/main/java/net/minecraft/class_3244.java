// Stand-in for Minecraft, the host, which cannot be had here: ServerPlayNetworkHandler, which applies a
// player's packets.
package net.minecraft;

import java.util.List;

public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
        player.field_13987 = this;
    }

    public void method_12053(class_2820 packet) {
        class_1799 stack = field_14140.method_31548().method_5438(packet.comp_2285());
        if (stack.method_31574(class_1802.field_8674)) {
            stack.method_57379(class_9334.field_49653, new class_9301(List.copyOf(packet.pages())));
        }
    }

    public void method_12070(class_2873 packet) {
        // Any player may set slots here; Minecraft applies this packet only in creative mode.
        if (packet.comp_2609() >= 0 && packet.comp_2609() < field_14140.method_31548().method_5439()) {
            field_14140.method_31548().method_5447(packet.comp_2609(), packet.comp_2610());
        }
    }

    public void method_12076(class_2813 packet) {
        class_1703 handler = field_14140.field_7512;
        if (handler.field_7763 == packet.comp_3842()) {
            handler.method_7593(packet.comp_3844(), packet.button(), packet.actionType(), field_14140);
        }
    }
}

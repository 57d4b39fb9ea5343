/*
 * Runs before method_12053 of class_3244 handles a class_2820 packet. It reads the slot from the
 * packet and looks up that stack in the shadowed player's inventory. When BookDupeHandler rejects
 * the stack, it logs the rejection to AuditLogger as blocked and cancels the target method.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_2820;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import viper.anti.dupe.handler.BookDupeHandler;
import viper.anti.dupe.util.AuditLogger;

/**
 * Book edit validation: book update packets are checked before the server applies them.
 */
@Mixin(class_3244.class)
public abstract class BookEditMixin {

    @Shadow
    public class_3222 field_14140;

    @Inject(method = "method_12053(Lnet/minecraft/class_2820;)V", at = @At("HEAD"), cancellable = true)
    private void onBookUpdate(class_2820 packet, CallbackInfo ci) {
        // Out-of-range and empty slots return without cancelling, so the target method still runs
        // for them; only a stack that BookDupeHandler rejects stops it.
        int slot = packet.comp_2285();

        // Validate slot
        if (slot < 0 || slot >= field_14140.method_31548().method_5439()) {
            return;
        }

        class_1799 bookStack = field_14140.method_31548().method_5438(slot);

        // Skip empty slots
        if (bookStack.method_7960()) {
            return;
        }

        // Run through BookDupeHandler validation
        if (!BookDupeHandler.validateBookEdit(field_14140, bookStack)) {
            AuditLogger.log(field_14140.method_5477().getString(), "book_edit", "invalid book operation", true);
            // Cancelling at HEAD skips the whole body of method_12053 for this packet.
            ci.cancel();
        }
    }
}

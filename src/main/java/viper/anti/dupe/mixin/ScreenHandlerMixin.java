/*
 * Screens every method_7593 call on a class_1703 before it runs. The click passes untouched when
 * the StackSplitDupe option is on or the index is negative. An index past field_7761 is dropped.
 * StackSplitHandler then judges the click against the cursor stack. Finally, the click is refused
 * when method_31577 finds the slot and cursor stacks unequal and the cursor count exceeds its
 * method_7914 limit.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.handler.StackSplitHandler;
import viper.anti.dupe.util.AuditLogger;

@Mixin(class_1703.class)
public abstract class ScreenHandlerMixin {

    @Shadow
    public abstract class_1735 method_7611(int slotId);

    @Inject(method = "method_7593(IILnet/minecraft/class_1713;Lnet/minecraft/class_1657;)V", at = @At("HEAD"), cancellable = true)
    private void onSlotClick(int slotIndex, int button, class_1713 actionType, class_1657 player, CallbackInfo ci) {
        // Skip when the StackSplitDupe option is set
        if (ConfigManager.getInstance().getConfig().isStackSplitDupe()) return;

        // A negative index is a click outside the window or a drag: no slot to check
        if (slotIndex < 0) return;

        // An index at or beyond field_7761.size() is cancelled outright, so method_7611 below is
        // only reached with 0 <= slotIndex < size.
        if (slotIndex >= ((class_1703)(Object)this).field_7761.size()) {
            ci.cancel();
            return;
        }

        // With no field_7512 on the player, the cursor is taken as class_1799.field_8037 and
        // validateSplit still runs.
        class_1799 cursorStack = player.field_7512 != null ?
                player.field_7512.method_34255() : class_1799.field_8037;

        if (!StackSplitHandler.validateSplit(
                (class_1703)(Object)this,
                player,
                slotIndex,
                cursorStack
        )) {
            AuditLogger.log(player.method_5477().getString(), "slot_click", "invalid operation slot=" + slotIndex, true);
            ci.cancel();
            return;
        }

        class_1735 slot = this.method_7611(slotIndex);
        class_1799 slotStack = slot.method_7677();

        // Block if slot and cursor both hold items, those items differ and the cursor holds more than a stack
        if (!slotStack.method_7960() && !cursorStack.method_7960()) {
            // Example: a cursor count of 70 against a method_7914 of 64 over an unequal slot stack
            // is cancelled; a count of 64 passes.
            if (!class_1799.method_31577(slotStack, cursorStack) && cursorStack.method_7947() > cursorStack.method_7914()) {
                ci.cancel();
                return;
            }
        }
    }
}

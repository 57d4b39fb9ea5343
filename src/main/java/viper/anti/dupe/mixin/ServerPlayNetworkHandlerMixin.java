/*
 * Inspects two packet types on class_3244 before their handlers run, and does nothing unless the
 * CancelSuspiciousTransactions option is on. For class_2813, a desync reported by
 * ContainerDesyncHandler or a split rejected by StackSplitHandler is logged, the player's
 * container is resynced and the packet is dropped. For class_2873, a stack with a bad count, or
 * item data that fails NbtListHandler or ShulkerBoxHandler, is logged and dropped without a
 * resync.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_2813;
import net.minecraft.class_2873;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import viper.anti.dupe.config.ConfigManager;
import viper.anti.dupe.handler.ContainerDesyncHandler;
import viper.anti.dupe.handler.NbtListHandler;
import viper.anti.dupe.handler.ShulkerBoxHandler;
import viper.anti.dupe.handler.StackSplitHandler;
import viper.anti.dupe.util.AuditLogger;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin {

    @Shadow
    public class_3222 field_14140;

    @Inject(method = "method_12076(Lnet/minecraft/class_2813;)V", at = @At("HEAD"), cancellable = true)
    private void onClickSlot(class_2813 packet, CallbackInfo ci) {
        // Skip unless the CancelSuspiciousTransactions option is set
        if (!ConfigManager.getInstance().getConfig().isCancelSuspiciousTransactions()) return;

        // The desync check comes first, so a packet with a mismatched syncId is resynced and
        // dropped before its slot is ever validated.
        int syncId = packet.comp_3842();
        int slotId = packet.comp_3844();

        // Check for desync
        if (ContainerDesyncHandler.isDesynced(field_14140, syncId)) {
            AuditLogger.log(field_14140.method_5477().getString(), "inventory_click", "desync detected syncId=" + syncId, true);
            ContainerDesyncHandler.resyncContainer(field_14140);
            ci.cancel();
            return;
        }

        // Validate stack split
        if (field_14140.field_7512 != null) {
            // StackSplitHandler needs the open field_7512 and its cursor stack, so when none is
            // open the split check is skipped and the packet passes.
            if (!StackSplitHandler.validateSplit(
                    field_14140.field_7512,
                    field_14140,
                    slotId,
                    field_14140.field_7512.method_34255()
            )) {
                AuditLogger.log(field_14140.method_5477().getString(), "inventory_click", "invalid stack split slot=" + slotId, true);
                ContainerDesyncHandler.resyncContainer(field_14140);
                ci.cancel();
                return;
            }
        }
    }

    @Inject(method = "method_12070(Lnet/minecraft/class_2873;)V", at = @At("HEAD"), cancellable = true)
    private void onCreativeInventoryAction(class_2873 packet, CallbackInfo ci) {
        // Skip unless the CancelSuspiciousTransactions option is set
        if (!ConfigManager.getInstance().getConfig().isCancelSuspiciousTransactions()) return;

        class_1799 stack = packet.comp_2610();
        int slot = packet.comp_2609();

        // An empty stack at a non-negative slot returns early, so clearing a slot is allowed; an
        // empty stack at a negative slot falls through to the item-data checks.
        if (stack.method_7960() && slot >= 0) {
            return;
        }

        // The count must lie in 1..method_7914; with a limit of 64, counts of 0 or 65 are logged
        // with that size and dropped.
        if (!stack.method_7960() && (stack.method_7947() <= 0 || stack.method_7947() > stack.method_7914())) {
            AuditLogger.log(field_14140.method_5477().getString(), "creative_action", "invalid stack size " + stack.method_7947(), true);
            ci.cancel();
            return;
        }

        // Validate item data: NBT size and nesting, shulker box nesting
        if (!NbtListHandler.validateNbtSize(stack) || !NbtListHandler.validateNbtNesting(stack)
                || !ShulkerBoxHandler.validateShulkerBoxOperation(field_14140, stack, "creative_action")) {
            AuditLogger.log(field_14140.method_5477().getString(), "creative_action", "invalid item data", true);
            ci.cancel();
        }
    }
}

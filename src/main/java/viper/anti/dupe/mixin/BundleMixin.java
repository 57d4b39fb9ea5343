/*
 * Injects at the head of class_5537's method_31565 and makes it return false, skipping the vanilla
 * body, when BundleDupeHandler.shouldCancelInsert rejects the slot's stack for this bundle.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_5536;
import net.minecraft.class_5537;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import viper.anti.dupe.handler.BundleDupeHandler;

@Mixin(class_5537.class)
public class BundleMixin {

    @Inject(method = "method_31565(Lnet/minecraft/class_1799;Lnet/minecraft/class_1735;Lnet/minecraft/class_5536;Lnet/minecraft/class_1657;)Z", at = @At("HEAD"), cancellable = true)
    private void onStackClicked(class_1799 bundle, class_1735 slot, class_5536 clickType, class_1657 player, CallbackInfoReturnable<Boolean> cir) {
        // An empty slot stack never reaches the handler, so that case always falls through to the
        // vanilla behaviour.
        if (!slot.method_7677().method_7960() && BundleDupeHandler.shouldCancelInsert(bundle, slot.method_7677())) {
            cir.setReturnValue(false);
        }
    }
}

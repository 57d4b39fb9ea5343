/*
 * Injects at the head of class_1724's method_7601. When HorseQuickMoveHandler.validateQuickMove
 * rejects the handler, player and slot index, the method returns class_1799.field_8037 and its
 * vanilla body never runs.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1724;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import viper.anti.dupe.handler.HorseQuickMoveHandler;

@Mixin(class_1724.class)
public class HorseQuickMoveMixin {

    @Inject(method = "method_7601(Lnet/minecraft/class_1657;I)Lnet/minecraft/class_1799;", at = @At("HEAD"), cancellable = true)
    private void quickMove(class_1657 player, int slot, CallbackInfoReturnable<class_1799> cir) {
        // The double cast through Object is needed because the mixin class is not declared as a
        // class_1724 subtype.
        if (!HorseQuickMoveHandler.validateQuickMove((class_1724) (Object) this, player, slot)) {
            cir.setReturnValue(class_1799.field_8037);
        }
    }
}

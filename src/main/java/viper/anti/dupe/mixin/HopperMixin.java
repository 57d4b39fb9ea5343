/*
 * Injects at the head of class_2614's static method_11243 and makes it return false, so none of
 * its vanilla body runs, when HopperDupeHandler.shouldCancelTransfer objects to the given
 * class_2614 instance.
 */
package viper.anti.dupe.mixin;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2614;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import viper.anti.dupe.handler.HopperDupeHandler;

@Mixin(class_2614.class)
public class HopperMixin {

    @Inject(method = "method_11243(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_2614;Ljava/util/function/BooleanSupplier;)Z", at = @At("HEAD"), cancellable = true)
    private static void insertAndExtract(class_1937 world, class_2338 pos, class_2680 state, class_2614 hopper, BooleanSupplier booleanSupplier, CallbackInfoReturnable<Boolean> cir) {
        // Only the hopper instance is checked; world, pos, state and the supplier are not passed
        // on, so the decision cannot depend on them here.
        if (HopperDupeHandler.shouldCancelTransfer(hopper)) {
            cir.setReturnValue(false);
        }
    }
}

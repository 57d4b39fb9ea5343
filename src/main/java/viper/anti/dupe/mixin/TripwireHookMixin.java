/*
 * Injects at the head of class_2537's static method_10776 and cancels it when
 * TripwireHookHandler.shouldCancelUpdate objects for this world and pos.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2537;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import viper.anti.dupe.handler.TripwireHookHandler;

@Mixin(class_2537.class)
public class TripwireHookMixin {

    @Inject(method = "method_10776(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;ZZILnet/minecraft/class_2680;)V", at = @At("HEAD"), cancellable = true)
    private static void update(class_1937 world, class_2338 pos, class_2680 state, boolean beingRemoved, boolean playSound, int distance, class_2680 wireState, CallbackInfo ci) {
        // Only world and pos feed the decision; the flags, the distance and both states are
        // ignored, so a veto applies no matter what update was requested.
        if (TripwireHookHandler.shouldCancelUpdate(world, pos)) {
            ci.cancel();
        }
    }
}

/*
 * Injects at the head of class_2538's method_10779 and cancels it when
 * TripwireHandler.shouldCancelUpdate objects for this world and pos, skipping the vanilla update.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2538;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import viper.anti.dupe.handler.TripwireHandler;

@Mixin(class_2538.class)
public class TripwireMixin {

    @Inject(method = "method_10779(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;)V", at = @At("HEAD"), cancellable = true)
    private void update(class_1937 world, class_2338 pos, class_2680 state, CallbackInfo ci) {
        // The state argument is not passed on, so the decision rests on world and pos alone.
        if (TripwireHandler.shouldCancelUpdate(world, pos)) {
            ci.cancel();
        }
    }
}

/*
 * Injects at the head of class_2530's static method_10738 and cancels it when
 * TntDuplicationProtection.shouldCancelPrime says so for this world and pos, so the vanilla body
 * is skipped entirely.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2530;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import viper.anti.dupe.handler.TntDuplicationProtection;

@Mixin(class_2530.class)
public class TntMixin {

    @Inject(method = "method_10738(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;)V", at = @At("HEAD"), cancellable = true)
    private static void primeTnt(class_1937 world, class_2338 pos, CallbackInfo ci) {
        if (TntDuplicationProtection.shouldCancelPrime(world, pos)) {
            ci.cancel();
        }
    }
}

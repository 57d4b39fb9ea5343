/*
 * Injects at the head of class_1685's method_5694 and cancels it when
 * TridentDupeHandler.shouldCancelCollision rejects this instance touching the given player;
 * otherwise the vanilla collision handling runs unchanged.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import viper.anti.dupe.handler.TridentDupeHandler;

@Mixin(class_1685.class)
public class TridentMixin {

    @Inject(method = "method_5694(Lnet/minecraft/class_1657;)V", at = @At("HEAD"), cancellable = true)
    private void onPlayerCollision(class_1657 player, CallbackInfo ci) {
        if (TridentDupeHandler.shouldCancelCollision((class_1685) (Object) this, player)) {
            ci.cancel();
        }
    }
}

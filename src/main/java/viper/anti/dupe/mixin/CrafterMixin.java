/*
 * Injects at the head of class_8886's method_54478 and skips the vanilla body when
 * CrafterDupeHandler.shouldCancelCraft objects to the block entity at pos.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_8886;
import net.minecraft.class_8887;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import viper.anti.dupe.handler.CrafterDupeHandler;

@Mixin(class_8886.class)
public class CrafterMixin {

    @Inject(method = "method_54478(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;)V", at = @At("HEAD"), cancellable = true)
    private void craft(class_2680 state, class_3218 world, class_2338 pos, CallbackInfo ci) {
        // The pattern match guards the call: if there is no block entity at pos, or it is not a
        // class_8887, the handler is never asked and the craft proceeds.
        if (world.method_8321(pos) instanceof class_8887 crafter && CrafterDupeHandler.shouldCancelCraft(crafter)) {
            ci.cancel();
        }
    }
}

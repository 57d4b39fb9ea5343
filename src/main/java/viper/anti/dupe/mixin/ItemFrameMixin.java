/*
 * Injects at the head of class_1533's method_6936 and cancels it whenever
 * ItemFrameDupeHandler.shouldCancelDrop objects to this frame instance. The world, entity and
 * dropSelf arguments do not affect the decision.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1533;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import viper.anti.dupe.handler.ItemFrameDupeHandler;

@Mixin(class_1533.class)
public class ItemFrameMixin {

    @Inject(method = "method_6936(Lnet/minecraft/class_3218;Lnet/minecraft/class_1297;Z)V", at = @At("HEAD"), cancellable = true)
    private void dropHeldStack(class_3218 world, class_1297 entity, boolean dropSelf, CallbackInfo ci) {
        // The cast through Object hands the handler the mixed-in instance itself.
        if (ItemFrameDupeHandler.shouldCancelDrop((class_1533) (Object) this)) {
            ci.cancel();
        }
    }
}

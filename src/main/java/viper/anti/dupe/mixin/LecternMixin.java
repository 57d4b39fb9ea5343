/*
 * Lets LecternHandler veto two class_3722 methods before they run. method_17513 is skipped when
 * shouldCancelBookOperation returns true, and method_17525 is skipped when validateBookTake
 * returns false.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_3722;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import viper.anti.dupe.handler.LecternHandler;

@Mixin(class_3722.class)
public class LecternMixin {

    /**
     * The incoming book is never passed to LecternHandler; only the lectern itself decides whether
     * the call proceeds.
     */
    @Inject(method = "method_17513(Lnet/minecraft/class_1799;)V", at = @At("HEAD"), cancellable = true)
    private void setBook(class_1799 book, CallbackInfo ci) {
        class_3722 lectern = (class_3722) (Object) this;

        if (LecternHandler.shouldCancelBookOperation(lectern)) {
            ci.cancel();
            return;
        }
    }

    @Inject(method = "method_17525()V", at = @At("HEAD"), cancellable = true)
    private void removeBook(CallbackInfo ci) {
        class_3722 lectern = (class_3722) (Object) this;

        if (!LecternHandler.validateBookTake(lectern)) {
            ci.cancel();
        }
    }
}

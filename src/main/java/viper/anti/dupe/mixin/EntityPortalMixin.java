/*
 * Hooks two class_1297 methods on every entity instance. method_18375 reports the entity to
 * EntityDimensionHandler. method_5731 is first offered to PortalDupeHandler, which can veto it,
 * and is then recorded by EntityDimensionHandler when that handler asks to track it.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_5454;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import viper.anti.dupe.handler.EntityDimensionHandler;
import viper.anti.dupe.handler.PortalDupeHandler;

@Mixin(class_1297.class)
public abstract class EntityPortalMixin {

    @Inject(method = "method_18375()V", at = @At("HEAD"), cancellable = true)
    private void onDetach(CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;
        EntityDimensionHandler.onEntityDetach(entity);
    }

    @Inject(method = "method_5731(Lnet/minecraft/class_5454;)Lnet/minecraft/class_1297;", at = @At("HEAD"), cancellable = true)
    private void onTeleport(class_5454 target, CallbackInfoReturnable<class_1297> cir) {
        class_1297 entity = (class_1297) (Object) this;

        if (PortalDupeHandler.shouldCancelPortal(entity)) {
            // Setting a return value cancels the target, so method_5731 returns null instead of a
            // class_1297 and the tracking step below is never reached.
            cir.setReturnValue(null);
            return;
        }

        if (EntityDimensionHandler.shouldTrackTeleport(entity)) {
            EntityDimensionHandler.trackTeleport(entity);
        }
    }
}

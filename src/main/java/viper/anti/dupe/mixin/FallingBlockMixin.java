/*
 * On each method_5773 tick of a class_1540, registers the entity with GravityBlockHandler the
 * first time it is seen. When the handler says so, it logs under the SYSTEM name, skips the rest
 * of the tick and calls method_31472 on the entity.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1540;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import viper.anti.dupe.handler.GravityBlockHandler;
import viper.anti.dupe.util.AuditLogger;

@Mixin(class_1540.class)
public class FallingBlockMixin {

    @Inject(method = "method_5773()V", at = @At("HEAD"), cancellable = true)
    private void tick(CallbackInfo ci) {
        class_1540 entity = (class_1540) (Object) this;

        // Track the entity
        if (!GravityBlockHandler.isTracked(entity)) {
            // Registration runs before the cancel check, so even the first tick goes through
            // GravityBlockHandler's tracking before it is judged.
            GravityBlockHandler.trackEntity(entity);
        }

        // Check if tick should be cancelled
        if (GravityBlockHandler.shouldCancelTick(entity)) {
            AuditLogger.log("SYSTEM", "falling_block", "cancelled tick for " + entity.method_6962().method_26204().method_9518().getString(), true);
            ci.cancel();
            // Still remove the entity
            entity.method_31472();
        }
    }
}

package viper.anti.dupe.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import viper.anti.dupe.handler.DeathDupeHandler;
import viper.anti.dupe.util.AuditLogger;

/**
 * Hooks the server player's death method at its head, before any of it runs.
 */
@Mixin(class_3222.class)
public class DeathMixin {

    /**
     * Death handler: rate-limits death events and passes the rest on for tracking.
     */
    @Inject(at = @At("HEAD"), method = "method_6078(Lnet/minecraft/class_1282;)V", cancellable = true)
    private void onDeath(class_1282 damageSource, CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;

        // Check if death should be cancelled (rate limiting)
        if (DeathDupeHandler.shouldCancelDeath(player)) {
            AuditLogger.log(player.method_5477().getString(), "death", "rapid death event blocked", true);
            // Cancelling at HEAD skips the whole death method. Because of the return, a blocked
            // death is never passed to handleDeath for tracking.
            ci.cancel();
            return;
        }

        // Handle death for tracking
        DeathDupeHandler.handleDeath(player, damageSource);
    }
}

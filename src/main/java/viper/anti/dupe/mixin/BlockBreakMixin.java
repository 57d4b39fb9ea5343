/*
 * Injects at the head of class_3225's method_14266 to veto or take over the break at pos. Three
 * shouldCancelBreak checks run first and short-circuit, so the later ones are skipped once one
 * says yes, and the break then reports false. The legacy restoration handlers may act only when
 * none of those checks objects. If either of them returns true, the vanilla body is skipped and
 * the break reports true.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import viper.anti.dupe.handler.BeeDupeHandler;
import viper.anti.dupe.handler.LegacyStringRestorationHandler;
import viper.anti.dupe.handler.TripwireHandler;
import viper.anti.dupe.handler.TripwireHookHandler;

@Mixin(class_3225.class)
public abstract class BlockBreakMixin {

    /**
     * These fields are shadowed from the target: field_14007 goes to every handler as the world,
     * and field_14008 only to the restoration handlers.
     */
    @Shadow
    public class_3218 field_14007;

    @Shadow
    @Final
    public class_3222 field_14008;

    @Inject(method = "method_14266(Lnet/minecraft/class_2338;)Z", at = @At("HEAD"), cancellable = true)
    private void tryBreakBlock(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // Check for bee, tripwire and tripwire hook duplication by breaking
        if (BeeDupeHandler.shouldCancelBreak(field_14007, pos)
                || TripwireHandler.shouldCancelBreak(field_14007, pos)
                || TripwireHookHandler.shouldCancelBreak(field_14007, pos)) {
            cir.setReturnValue(false);
            return;
        }

        // Restore the legacy duplications where allowed: the handler breaks the block itself
        if (LegacyStringRestorationHandler.handleLegacyStringDupe(field_14007, pos, field_14008)
                || LegacyStringRestorationHandler.handleLegacyTripwireHookDupe(field_14007, pos, field_14008)) {
            cir.setReturnValue(true);
        }
    }
}

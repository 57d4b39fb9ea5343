/*
 * Runs ahead of method_11481 of class_2665 and asks four handlers in turn, TNT, rail, carpet and
 * bee, whether the move should be stopped. The first handler that says yes makes the method return
 * false, and the later handlers are not asked. If none objects, the method runs normally.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2665;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import viper.anti.dupe.handler.BeeDupeHandler;
import viper.anti.dupe.handler.CarpetDupeHandler;
import viper.anti.dupe.handler.RailDupeHandler;
import viper.anti.dupe.handler.TntDuplicationProtection;

@Mixin(class_2665.class)
public class PistonMixin {

    /**
     * Every check gets the position computed by pos.method_10093(direction), recomputed for each
     * handler; the extending flag is passed to none of them.
     */
    @Inject(at = @At("HEAD"), method = "method_11481(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2350;Z)Z", cancellable = true)
    private void move(class_1937 world, class_2338 pos, class_2350 direction, boolean extending, CallbackInfoReturnable<Boolean> cir) {
        // Check for TNT duplication using pistons
        if (TntDuplicationProtection.shouldCancelPistonMove(world, pos.method_10093(direction))) {
            cir.setReturnValue(false);
            return;
        }

        // Check for rail duplication using pistons
        if (RailDupeHandler.shouldCancelPistonMove(world, pos.method_10093(direction))) {
            cir.setReturnValue(false);
            return;
        }

        // Check for carpet duplication using pistons
        if (CarpetDupeHandler.shouldCancelPistonMove(world, pos.method_10093(direction))) {
            cir.setReturnValue(false);
            return;
        }

        // Check for bee duplication using pistons
        if (BeeDupeHandler.shouldCancelPistonPush(world, pos.method_10093(direction))) {
            cir.setReturnValue(false);
            return;
        }
    }
}

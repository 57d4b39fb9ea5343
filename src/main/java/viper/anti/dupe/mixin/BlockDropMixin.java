/*
 * Injects at the head of class_2248's static method_9511 and cancels the whole call when
 * StringDupeHandler.handleDrop reports true. Only world and pos reach the handler, and the other
 * arguments are ignored.
 */
package viper.anti.dupe.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import viper.anti.dupe.handler.StringDupeHandler;

@Mixin(class_2248.class)
public class BlockDropMixin {

    @Inject(method = "method_9511(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2586;Lnet/minecraft/class_1297;Lnet/minecraft/class_1799;)V", at = @At("HEAD"), cancellable = true)
    private static void dropStacks(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool, CallbackInfo ci) {
        // Check for string duplication by tripwire drops
        if (StringDupeHandler.handleDrop(world, pos)) {
            // Cancelling at the head means the target's body does not run, so nothing it would
            // have dropped for this block appears.
            ci.cancel();
        }
    }
}

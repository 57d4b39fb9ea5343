/*
 * Injects at the head of class_3898's method_20619 so that
 * ChunkRollbackHandler.checkChunkRollbackDupe sees every request for the chunk at pos, with the
 * shadowed field_17214 as its world. The injection is not cancellable and ignores any result of
 * the handler, so the target's returned future is left untouched.
 */
package viper.anti.dupe.mixin;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1923;
import net.minecraft.class_3218;
import net.minecraft.class_3898;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import viper.anti.dupe.handler.ChunkRollbackHandler;

@Mixin(class_3898.class)
public abstract class ChunkLoadMixin {

    @Shadow
    @Final
    public class_3218 field_17214;

    @Inject(method = "method_20619(Lnet/minecraft/class_1923;)Ljava/util/concurrent/CompletableFuture;", at = @At("HEAD"))
    private void loadChunk(class_1923 pos, CallbackInfoReturnable<CompletableFuture<?>> cir) {
        // The handler warns of a rollback attempt; the chunk still loads
        ChunkRollbackHandler.checkChunkRollbackDupe(field_17214, pos);
    }
}

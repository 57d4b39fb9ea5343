package viper.anti.dupe.mixin;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import viper.anti.dupe.handler.EntityDimensionHandler;

@Mixin(class_1297.class)
public abstract class EntityPortalMixin {

    @Inject(method = "method_18375()V", at = @At("HEAD"), cancellable = true)
    private void onDetach(CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;
        EntityDimensionHandler.onEntityDetach(entity);
    }
}

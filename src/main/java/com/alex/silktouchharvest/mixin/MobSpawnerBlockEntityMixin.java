/*
 * Injects at the head of the spawner block entity's boolean method_11011 and answers false while
 * SilkTouchHarvest.spawnerKeepsMob() is on.
 */
package com.alex.silktouchharvest.mixin;

import com.alex.silktouchharvest.SilkTouchHarvest;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// MobSpawnerBlockEntity.copyItemDataRequiresOperator: Spawner-Daten fuer jeden Spieler
@Mixin(targets = "net.minecraft.class_2636")
public class MobSpawnerBlockEntityMixin {
    @Inject(method = "method_11011()Z", at = @At("HEAD"), cancellable = true)
    public void silktouchharvest$anyPlayer(CallbackInfoReturnable<Boolean> cir) {
        // setReturnValue also cancels the call; with the option off, nothing is set and the game's
        // own check decides.
        if (SilkTouchHarvest.spawnerKeepsMob()) cir.setReturnValue(false);
    }
}

/*
 * Cancels the spawner block's method_9565 at its head whenever SilkTouchHarvest.suppressSpawnerXp
 * accepts the tool, so none of that method's body runs.
 */
package com.alex.silktouchharvest.mixin;

import com.alex.silktouchharvest.SilkTouchHarvest;
import net.minecraft.*;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// SpawnerBlock.onStacksDropped: keine Spawner-EP
@Mixin(targets = "net.minecraft.class_2496")
public class SpawnerBlockMixin {
    @Inject(method = "method_9565", at = @At("HEAD"), cancellable = true)
    public void silktouchharvest$noXp(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience, CallbackInfo ci) {
        // Only the tool is read and the other arguments are ignored, so the tests pass null for
        // them.
        if (SilkTouchHarvest.suppressSpawnerXp(tool)) ci.cancel();
    }
}

/*
 * Keeps Create's fan blasting from acting on any stack that BlueprintAutomation.secretHeatingInput
 * flags for the given level. Both hooks run at the head of the target methods and return at once,
 * so Create's own logic never runs for such a stack. The @Pseudo target lets the mixin load even
 * when Create is absent.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.BlueprintAutomation;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.simibubi.create.content.kinetics.fan.processing.AllFanProcessingTypes$BlastingType", remap = false)
public class CreateSecretSmeltingMixin {
    @Inject(method = "canProcess", at = @At("HEAD"), cancellable = true)
    private void protectDisc(ItemStack stack, Level level, CallbackInfoReturnable<Boolean> cir) {
        // Returning false makes the fan treat the stack as unprocessable, so it is left as it is.
        if (BlueprintAutomation.secretHeatingInput(stack, level)) cir.setReturnValue(false);
    }

    @Inject(method = "process", at = @At("HEAD"), cancellable = true)
    private void preserveDisc(ItemStack stack, Level level, CallbackInfoReturnable<List<ItemStack>> cir) {
        // A null result replaces the processed list, so process is also guarded if it is reached
        // without canProcess first.
        if (BlueprintAutomation.secretHeatingInput(stack, level)) cir.setReturnValue(null);
    }
}

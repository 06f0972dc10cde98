/*
 * At the head of each ChangedEntity.variantTick, when level.f_46443_ is true and
 * pooltoy_checker.isPooltoy accepts the form, calls getSimulatedSpring with MODERATE_STRONG,
 * VERTICAL and 0. The result is discarded, so the call is made only for its own effect.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ChangedEntity.class, remap = false)
public abstract class PooltoySpringSimulationMixin {
    @Inject(method = "variantTick", at = @At("HEAD"))
    private void pooltoy$prepareSpring(Level level, CallbackInfo ci) {
        // The cast through Object lets the mixin treat itself as the ChangedEntity it is applied
        // to.
        ChangedEntity form = (ChangedEntity) (Object) this;
        if (level.f_46443_ && pooltoy_checker.isPooltoy(form))
            form.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, 0);
    }
}

/*
 * Makes Pehkui's getTypedScale read the scale of the player behind a ChangedEntity instead of the
 * scale of the entity itself. At the head of the method, the first Entity argument is swapped for
 * getUnderlyingPlayer when that is non-null; every other entity passes through unchanged.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Pseudo
@Mixin(targets = "virtuoel.pehkui.util.ScaleUtils", remap = false)
public abstract class PehkuiScaleOwnerMixin {
    @ModifyVariable(method = "getTypedScale", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private static Entity changed_pooltoy$usePlayerScale(Entity entity) {
        return entity instanceof ChangedEntity changed && changed.getUnderlyingPlayer() != null
                ? changed.getUnderlyingPlayer() : entity;
    }
}

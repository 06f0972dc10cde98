/*
 * Scales ChangedEntity.getDimensions for ExpandedPooltoy entities only. The first stored
 * EntityDimensions local is divided by 1.3, and the final result is multiplied by 1.3, so the
 * method works on the smaller size while callers see the larger one.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityDimensions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ChangedEntity.class)
public abstract class PooltoyPoseDimensionsMixin {
    /**
     * Example: a stored 1.3 by 2.6 becomes 1.0 by 2.0 before the rest of getDimensions reads it.
     */
    @ModifyVariable(method = "getDimensions", at = @At("STORE"), ordinal = 0)
    private EntityDimensions nativeSize(EntityDimensions dimensions) {
        if (!(this instanceof ExpandedPooltoy)) return dimensions;
        return EntityDimensions.m_20395_(dimensions.f_20377_ / ExpandedPooltoys.SCALE, dimensions.f_20378_ / ExpandedPooltoys.SCALE);
    }

    /**
     * Example: a returned 1.0 by 2.0 becomes 1.3 by 2.6. A value passed through unchanged from the
     * shrunk local therefore comes back to its stored size.
     */
    @ModifyReturnValue(method = "getDimensions", at = @At("RETURN"))
    private EntityDimensions pooltoySize(EntityDimensions dimensions) {
        if (!(this instanceof ExpandedPooltoy)) return dimensions;
        return EntityDimensions.m_20395_(dimensions.f_20377_ * ExpandedPooltoys.SCALE, dimensions.f_20378_ * ExpandedPooltoys.SCALE);
    }
}

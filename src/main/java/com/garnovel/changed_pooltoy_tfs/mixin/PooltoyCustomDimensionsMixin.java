/*
 * Scales the width and height returned by CustomLatexEntity.getDimensions by 1.3 for
 * ExpandedPooltoy instances, then hands the result to PehkuiCompat.formDimensions. Every other
 * entity gets the original value.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;
import com.garnovel.changed_pooltoy_tfs.inflation.PehkuiCompat;

import net.ltxprogrammer.changed.entity.beast.CustomLatexEntity;
import net.minecraft.world.entity.EntityDimensions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Ingrandisce di 1.3 la hitbox dei pooltoy espansi, senza toccare i modelli.
 * Le altre CustomLatexEntity restano identiche.
 */
@Mixin(CustomLatexEntity.class)
public abstract class PooltoyCustomDimensionsMixin {

    @ModifyReturnValue(method = "getDimensions", at = @At("RETURN"))
    private EntityDimensions pooltoySize(EntityDimensions original) {
        if (!(this instanceof ExpandedPooltoy)) return original;
        // For example, a 0.6 by 1.8 box becomes 0.78 by 2.34 before formDimensions is applied.
        return PehkuiCompat.formDimensions((CustomLatexEntity) (Object) this,
                EntityDimensions.m_20395_(original.f_20377_ * ExpandedPooltoys.SCALE, original.f_20378_ * ExpandedPooltoys.SCALE));
    }
}

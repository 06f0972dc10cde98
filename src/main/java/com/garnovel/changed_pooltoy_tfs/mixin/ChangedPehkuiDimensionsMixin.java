/*
 * Passes every ChangedEntity getDimensions result through PehkuiCompat.formDimensions. That
 * returned value replaces the form's size wherever dimensions are asked for.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.garnovel.changed_pooltoy_tfs.inflation.PehkuiCompat;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityDimensions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ChangedEntity.class)
public abstract class ChangedPehkuiDimensionsMixin {
	@ModifyReturnValue(method = "getDimensions", at = @At("RETURN"))
	private EntityDimensions changed_pooltoy$scaleFormDimensions(EntityDimensions original) {
		return PehkuiCompat.formDimensions((ChangedEntity)(Object)this, original);
	}
}

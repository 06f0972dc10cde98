/*
 * Scales Vivecraft's per-entity eye height and bounding-box factors for pooltoys. Each hook
 * multiplies the original value by the form's size relative to a standard player and by the
 * current inflation scale. Null entities and non-pooltoys keep Vivecraft's value.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationSize;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.ltxprogrammer.changed.util.EntityUtil;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "org.vivecraft.client.utils.ScaleHelper", priority = 1100, remap = false)
public abstract class VivecraftInflationScaleMixin {

    @ModifyReturnValue(method = "getEntityEyeHeightScale", at = @At("RETURN"))
    private static float changed_pooltoy$applyInflationScale(float original, LivingEntity entity, float partialTick) {
        if (entity == null || !pooltoy_checker.isPooltoy(entity)) return original;

        LivingEntity form = EntityUtil.maybeGetOverlaying(entity);
        // Relative to the standard player eye height
        float formEyeHeight = form.getEyeHeightAccess(Pose.STANDING, form.m_6095_().m_20680_());
        // For example, an original of 1.0, a form eye height of 2.43 and an inflation scale of 2.0
        // give 1.0 × (2.43 / 1.62 = 1.5) × 2.0 = 3.0.
        return original * (formEyeHeight / 1.62F) * InflationSize.scale(entity);
    }

    @ModifyReturnValue(method = "getEntityBbScale", at = @At("RETURN"))
    private static float changed_pooltoy$applyBodyScale(float original, LivingEntity entity, float partialTick) {
        if (entity == null || !pooltoy_checker.isPooltoy(entity)) return original;

        // A form of height 0.9 at inflation scale 1.0 gives a ratio of 0.9 / 1.8 = 0.5, which
        // halves the original value.
        LivingEntity form = EntityUtil.maybeGetOverlaying(entity);
        // Relative to the standard player height
        return original * (form.m_6095_().m_20680_().f_20378_ / 1.8F) * InflationSize.scale(entity);
    }
}

/*
 * Rewrites the hitbox and eye height of every inflatable entity whenever its size is recalculated.
 * Running at the lowest priority means it starts from the size left by other handlers. The
 * inflated size is passed through a collision adjustment, and the eye is then derived from the
 * final height.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class PooltoySizeEvents {
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onEntitySize(EntityEvent.Size event) {
        Entity entity = event.getEntity();
        if (!(entity instanceof InflatableEntity)) return;

        // During Pool Time the size starts from the base dimensions and the eye sits at a fixed
        // fraction of the height; otherwise the incoming size and eye height are scaled.
        // If collision shrank the hitbox, the eye is kept below its top.
        boolean swimming = entity instanceof LivingEntity le && PoolTime.active(le);
        EntityDimensions incoming = swimming ? InflationSize.baseDimensions(entity) : event.getNewSize();
        EntityDimensions size = InflationSize.dimensions(entity, incoming);
        size = InflationSize.collisionDimensions(entity, size);
        event.setNewSize(size);
        float eye = swimming
                ? size.f_20378_ * 0.7F
                : event.getNewEyeHeight() * InflationSize.scale(entity);
        // Recomputes the unadjusted size to detect shrinking by more than a small tolerance. For
        // example, an inflated height of 2.0 cut to 1.5 caps an eye of 1.62 at 1.35.
        if (size.f_20378_ < InflationSize.dimensions(entity, incoming).f_20378_ - 1.0E-5F) {
            eye = Math.min(eye, size.f_20378_ * 0.9F);
        }
        event.setNewEyeHeight(eye);
    }
}

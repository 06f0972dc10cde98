/*
 * Boosts or damps the jumps of entities that InflationSize reports as scaled, and leaves scale 1
 * untouched.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class InflationJumpEvents {

    private InflationJumpEvents() {
    }

    /**
     * LOWEST priority runs this handler after the others, so it scales whatever upward velocity
     * they leave behind.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity entity = event.getEntity();
        float scale = InflationSize.scale(entity);
        if (scale == 1.0F) return;

        // Scale upward jump velocity by the square root of the inflation size
        Vec3 motion = entity.m_20184_();
        // Only an upward vertical component is multiplied by the square root of the scale. For
        // example, scale 4 doubles it and scale 0.25 halves it, while horizontal motion stays
        // unchanged.
        if (motion.f_82480_ > 0.0) {
            entity.m_20334_(motion.f_82479_, motion.f_82480_ * Math.sqrt(scale), motion.f_82481_);
        }
    }
}

/*
 * Ends a living entity by popping it. kill first deals a maximal hit and forces death if the
 * entity survives, then calls finish. finish goes ahead only when the entity's PopDeathState hook
 * allows it. It then hands a newly built death event to the mod's own death handlers.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import com.garnovel.changed_pooltoy_tfs.advancements.PooltoyAdvancements;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBossProtection;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationDeathEvents;
import com.garnovel.changed_pooltoy_tfs.items.hidden.RevengeHunt;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTimeEvents;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public final class PooltoyPopDeath {
    private PooltoyPopDeath() {
    }

    public static boolean isPop(DamageSource source) {
        return source.m_276093_(PooltoyDamageTypes.POP)
                || source.m_276093_(PooltoyDamageTypes.NEEDLE_POP);
    }

    public static void kill(LivingEntity entity, DamageSource source) {
        // Protected bosses, client-side calls and entities that are already dead are left
        // untouched.
        if (QueenBossProtection.isProtected(entity) || entity.m_9236_().f_46443_
                || !entity.m_6084_()) {
            return;
        }
        entity.m_6469_(source, Float.MAX_VALUE);
        // The hit can be cancelled or absorbed, so a surviving entity has its health zeroed and
        // its death triggered directly.
        if (entity.m_6084_()) {
            entity.m_21153_(0.0F);
            entity.m_6667_(source);
        }
        finish(entity, source);
    }

    public static void finish(LivingEntity entity, DamageSource source) {
        // Boss protection is checked again because finish is public and can be called without
        // kill.
        if (QueenBossProtection.isProtected(entity) || !((PopDeathState) entity).pooltoy$finishPop()) {
            return;
        }
        entity.m_21153_(0.0F);
        // The event is passed straight to these four handlers rather than posted, so other
        // listeners never see it.
        LivingDeathEvent event = new LivingDeathEvent(entity, source);
        PooltoyAdvancements.onDeath(event);
        PoolTimeEvents.death(event);
        InflationDeathEvents.onDeath(event);
        RevengeHunt.died(event);
    }
}

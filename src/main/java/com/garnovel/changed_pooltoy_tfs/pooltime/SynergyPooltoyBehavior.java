/*
 * Server-side behaviour for non-player pooltoy ChangedEntities, active only when changed_synergy
 * is loaded. It deflates an entity that stays nearly full and enters the floating state after time
 * in water. It leaves that state after a time limit or on leaving water, then applies a cooldown.
 * A bonded rider can steer while the state is on. Per-entity timers live in a weak map and count
 * game ticks from m_46467_.
 */
package com.garnovel.changed_pooltoy_tfs.pooltime;

import com.garnovel.changed_pooltoy_tfs.inflation.DeflateAbility;
import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import java.util.Map;
import java.util.WeakHashMap;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.parkabird.changedsynergy.ai.LatexSocialMemory;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class SynergyPooltoyBehavior {
    private static final Map<ChangedEntity, Timers> TIMERS = new WeakHashMap<>();
    /**
     * A value of -1 in fullSince or waterSince means that count is not running; until, cooldown
     * and inputAt hold absolute tick times.
     */
    private static final class Timers { long fullSince = -1, until, cooldown, waterSince = -1, inputAt; boolean deflating; }

    /**
     * The && chain reaches Bond.check, and so LatexSocialMemory, only after the isLoaded test has
     * passed.
     */
    public static boolean canSteer(ChangedEntity npc, ServerPlayer rider) { return ModList.get().isLoaded("changed_synergy") && npc.getUnderlyingPlayer() == null && npc.m_6084_() && PoolTime.active(npc) && npc.m_146895_() == rider && rider.m_6084_() && !rider.m_5833_() && Bond.check(npc, rider); }
    private static final class Bond { static boolean check(ChangedEntity npc, ServerPlayer rider) { return LatexSocialMemory.isBonded(npc, rider); } }
    /**
     * inputAt is stamped only for accepted input, so update can zero input older than 20 ticks.
     */
    public static void input(ChangedEntity npc, ServerPlayer rider, float strafe, float forward) { if (canSteer(npc, rider)) { PoolTime.state(npc).pooltime$input(strafe, forward); TIMERS.computeIfAbsent(npc, n -> new Timers()).inputAt = npc.m_9236_().m_46467_(); } }

    @SubscribeEvent public static void tick(LivingEvent.LivingTickEvent event) { if (event.getEntity() instanceof ChangedEntity npc) update(npc); }

    public static void update(ChangedEntity npc) {
        if (npc.m_9236_().f_46443_ || !ModList.get().isLoaded("changed_synergy") || npc.getUnderlyingPlayer() != null || !pooltoy_checker.isPooltoy(npc)) return;

        Timers t = TIMERS.computeIfAbsent(npc, n -> new Timers());
        long now = npc.m_9236_().m_46467_();
        // A dead entity leaves the state and loses its timers.
        if (!npc.m_6084_()) { PoolTime.setActive(npc, false); TIMERS.remove(npc); return; }
        int fill = ((InflatableEntity) npc).changed_pooltoy$getInflation();
        // Inflation of at least 80, held for 100 ticks, starts deflation: full from tick 1000
        // deflates at 1100. Any dip below 80 restarts the count.
        if (fill >= 80) { if (t.fullSince < 0) t.fullSince = now; if (now - t.fullSince >= 100 && !DeflateAbility.active(npc)) { DeflateAbility.setActive(npc, true); t.deflating = true; } } else t.fullSince = -1;
        // Deflation is stopped only when this class started it and inflation has reached 0 or
        // less.
        if (t.deflating && fill <= 0) { DeflateAbility.setActive(npc, false); t.deflating = false; }

        if (PoolTime.active(npc)) {
            // While active, m_21573_().m_26573_() and m_6862_(false) run every tick.
            npc.m_21573_().m_26573_(); npc.m_6862_(false);
            // Leaving water, losing eligibility, gaining m_20159_ or passing until ends the state
            // with a 200-tick cooldown: ending at 1600 allows re-entry at 1840 at the earliest,
            // after 40 more ticks in water.
            if (!npc.m_20069_() || !PoolTime.eligible(npc) || npc.m_20159_() || now >= t.until) { PoolTime.setActive(npc, false); t.cooldown = now + 200; t.waterSince = -1; return; }
            // Input is zeroed unless a steerable rider sent it within the last 20 ticks.
            if (!(npc.m_146895_() instanceof ServerPlayer rider) || !canSteer(npc, rider) || now - t.inputAt > 20) PoolTime.state(npc).pooltime$input(0, 0);
            PoolTime.advanceSteering(npc); return;
        }
        // Entry needs 40 unbroken ticks in water after the cooldown; the state then lasts up to
        // 600 ticks. Any break resets waterSince to -1.
        if (npc.m_20069_() && PoolTime.eligible(npc) && !npc.m_20159_() && now >= t.cooldown) {
            if (t.waterSince < 0) t.waterSince = now;
            if (now - t.waterSince >= 40) { PoolTime.setActive(npc, true); t.until = now + 600; }
        } else t.waterSince = -1;
    }
}

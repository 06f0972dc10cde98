/*
 * Awards the killer queen secret advancements in two ways. Summoning is split across calls:
 * spawning records a boss that is not yet in the world together with its summoner. At the end of
 * each server tick, confirmSpawns checks that the boss really entered the world before rewarding
 * that player. reconcile, called from the periodic secrets check, inspects the inventory and the
 * transfur form. The pending map is shared static state and is emptied when the server stops.
 */
package com.garnovel.changed_pooltoy_tfs.advancements;

import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.PooltoyKillerQueen;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.latex_killer_queen;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.UUID;

import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Awards the killer queen secret advancements.
 */
@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class QueenBossAdvancements {
    /**
     * Bosses being spawned, mapped to their summoner. The summoner is only rewarded
     * once the boss is confirmed in the world at the end of a server tick.
     */
    private static final Map<latex_killer_queen, UUID> PENDING_SPAWNS = new IdentityHashMap<>();

    private QueenBossAdvancements() {
    }

    /**
     * Records a queen boss that is about to be added to a server level, together
     * with the player who summoned it.
     */
    public static void spawning(latex_killer_queen boss, ServerPlayer player) {
        // Only a fresh queen boss is queued: exactly the LATEX_KILLER_QUEEN type, flagged as queen
        // boss, with no underlying player, in a server level and not yet added. Queue keys compare
        // by identity, and a repeat call for the same boss replaces its summoner.
        if (boss.m_6095_() != ModEntities.LATEX_KILLER_QUEEN.get() || !boss.isQueenBoss()
                || boss.getUnderlyingPlayer() != null
                || !(boss.m_9236_() instanceof ServerLevel) || boss.isAddedToWorld()) {
            return;
        }
        PENDING_SPAWNS.put(boss, player.m_20148_());
    }

    @SubscribeEvent
    public static void confirmSpawns(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        var iterator = PENDING_SPAWNS.entrySet().iterator();
        while (iterator.hasNext()) {
            var entry = iterator.next();
            latex_killer_queen boss = entry.getKey();
            UUID summoner = entry.getValue();
            if (!(boss.m_9236_() instanceof ServerLevel level) || level.m_7654_() != event.getServer()) {
                // Left pending until its own server ticks.
                continue;
            }
            // The entry is dropped before the checks below, so each boss is judged once and a
            // failed check never retries.
            iterator.remove();
            if (boss.m_213877_() || !boss.isAddedToWorld() || !summoner.equals(boss.getSummonerUUID())) {
                continue; // removed, not in the world, or summoned by someone else
            }
            // The summoner is looked up by UUID in the boss's own level only; a summoner in
            // another dimension or offline gets nothing.
            if (!(level.m_46003_(summoner) instanceof ServerPlayer player)) {
                continue; // summoner is not in this level
            }
            award(player, "shes_a_killer_queen");
        }
    }

    /**
     * Awards the essence and pooltoy queen form advancements from the player's
     * current inventory and transfur state.
     */
    public static void reconcile(ServerPlayer player) {
        // Scans the slots and stops at the first essence, since one is enough.
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            if (player.m_150109_().m_8020_(slot).m_150930_(pooltoy_items.ESSENCE_OF_KILLER_QUEEN.get())) {
                award(player, "essence_of_a_killer");
                break;
            }
        }

        TransfurVariantInstance<?> form = ProcessTransfur.getPlayerTransfurVariant(player);
        // Requires a living player whose form is fully transfurred (progression at least 1.0), not
        // temporary from a suit, surviving and not dead, with a PooltoyKillerQueen as its entity.
        if (player.m_6084_() && form != null && form.transfurProgression >= 1.0F
                && !form.isTemporaryFromSuit() && form.willSurviveTransfur && !form.isDead()
                && form.getChangedEntity() instanceof PooltoyKillerQueen) {
            award(player, "a_life_at_the_pool");
        }
    }

    /**
     * Grants every criterion of the secret advancement unless it is already done.
     */
    private static void award(ServerPlayer player, String path) {
        Advancement advancement = player.f_8924_.m_129889_()
                .m_136041_(new ResourceLocation("changed_pooltoy_tfs", "secrets/" + path));
        if (advancement != null && !player.m_8960_().m_135996_(advancement).m_8193_()) {
            for (String criterion : advancement.m_138325_().keySet()) {
                player.m_8960_().m_135988_(advancement, criterion);
            }
        }
    }

    /** Clears pending spawns when the server stops. */
    @SubscribeEvent
    public static void stop(ServerStoppedEvent event) {
        PENDING_SPAWNS.clear();
    }
}

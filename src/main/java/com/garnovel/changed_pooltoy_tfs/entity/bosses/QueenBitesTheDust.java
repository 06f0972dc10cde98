/*
 * Server-side handling of the queen_bites_the_dust damage type. detonate hits a player with an
 * amount built from three of their values and floored at 64, and isDamage recognises that type on
 * a source. A lowest-priority death listener tells every player-free queen boss in every level to
 * forget a player who died.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Lethal damage dealt by the Queen boss to a player, and cleanup of dead combatants.
 */
@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class QueenBitesTheDust {
    public static final ResourceKey<DamageType> TYPE = ResourceKey.m_135785_(
            Registries.f_268580_,
            new ResourceLocation("changed_pooltoy_tfs", "queen_bites_the_dust")
    );

    private QueenBitesTheDust() {
    }

    public static boolean isDamage(DamageSource source) {
        return source.m_276093_(TYPE);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void forgetDeadCombatant(LivingDeathEvent event) {
        if (event.isCanceled() || !(event.getEntity() instanceof ServerPlayer player)) return;

        for (ServerLevel level : player.f_8924_.m_129785_()) {
            for (Entity entity : level.m_8583_()) {
                // Scans every entity of every level on the server; only queen bosses without an
                // underlying player are told to forget.
                if (entity instanceof latex_killer_queen boss
                        && boss.isQueenBoss() && boss.getUnderlyingPlayer() == null)
                    boss.forgetBitesCombatant(player.m_20148_());
            }
        }
    }

    public static void detonate(latex_killer_queen boss, ServerPlayer player) {
        // Does nothing unless the boss is a live queen boss not backed by a player and shares the
        // player's level, and the player is live and passes the m_7500_ and m_5833_ checks.
        if (!boss.isQueenBoss() || boss.getUnderlyingPlayer() != null
                || !boss.m_6084_() || boss.m_9236_() != player.m_9236_()
                || !player.m_6084_() || player.m_7500_() || player.m_5833_()) return;

        Holder.Reference<DamageType> type = player.m_9236_().m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(TYPE);
        // Summed in double so large values cannot overflow float before clamping.
        double lethal = (double) player.m_21223_() + player.m_6103_() + player.m_21233_();
        // Clamped to at least 64 and at most a quarter of Float.MAX_VALUE: for example 20 + 0 + 20
        // = 40 becomes 64, and the cap keeps a later scaling of up to four times finite.
        float amount = (float) Math.min(Float.MAX_VALUE / 4.0, Math.max(64.0, lethal));
        player.m_6469_(new DamageSource(type, boss), amount);
    }
}

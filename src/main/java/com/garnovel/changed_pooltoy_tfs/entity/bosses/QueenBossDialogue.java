/*
 * Sends chat lines from the NPC Queen boss to the player who summoned it when the boss reports
 * engagement ticks, phase changes, resets, defeat, teleports, and damage or powers aimed at it.
 * Each boss has its own State with an intro flag, a taunt timer, a shared reaction cooldown and
 * counters that cycle through numbered translation keys. Every line passes through say, which also
 * pushes the next taunt back by TAUNT_INTERVAL, so any spoken line delays idle taunts. Only the
 * summoner hears lines, and not while in creative or spectator mode.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;
import com.garnovel.changed_pooltoy_tfs.items.PooltoyDamageTypes;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class QueenBossDialogue {
    /**
     * Both values are in game ticks.
     */
    private static final int REACTION_COOLDOWN = 160;
    private static final int TAUNT_INTERVAL = 500;

    /**
     * Each counter picks a numbered variant through floorMod; for example, a taunt counter of 5
     * gives fight.1 with four variants.
     */
    private static final class State {
        boolean introduced;
        long nextReaction;
        long nextTaunt;
        int intro;
        int taunt;
        int gun;
        int power;
    }

    /**
     * Weak keys let entries for bosses no longer referenced elsewhere be collected; defeat and
     * server stop also remove them.
     */
    private static final Map<latex_killer_queen, State> STATES = new WeakHashMap<>();

    private QueenBossDialogue() {
    }

    private static boolean npc(latex_killer_queen boss) {
        return boss.m_9236_() instanceof ServerLevel
                && boss.isQueenBoss()
                && boss.getUnderlyingPlayer() == null;
    }

    /**
     * includeDead lets reset still address a summoner who has died.
     */
    private static ServerPlayer recipient(latex_killer_queen boss, boolean includeDead) {
        if (!npc(boss) || boss.getSummonerUUID() == null) return null;

        Player summoner = ((ServerLevel) boss.m_9236_()).m_46003_(boss.getSummonerUUID());
        if (!(summoner instanceof ServerPlayer player)
                || player.m_213877_()
                || player.m_7500_()
                || player.m_5833_()
                || (!includeDead && !player.m_6084_())) return null;

        return player;
    }

    private static State state(latex_killer_queen boss) {
        return STATES.computeIfAbsent(boss, ignored -> new State());
    }

    private static void say(latex_killer_queen boss, ServerPlayer player, State state, String line) {
        player.m_5661_(Component.m_237110_(
                "message.changed_pooltoy_tfs.queen_says",
                boss.m_5446_(),
                Component.m_237115_("dialogue.changed_pooltoy_tfs.queen." + line)
        ).m_130940_(ChatFormatting.LIGHT_PURPLE), false);

        // Every line, reactions included, delays the next idle taunt by 500 ticks.
        state.nextTaunt = boss.m_9236_().m_46467_() + TAUNT_INTERVAL;
    }

    public static void tick(latex_killer_queen boss, LivingEntity engagedTarget, boolean engaged) {
        if (!engaged || !boss.m_6084_()) return;

        ServerPlayer player = recipient(boss, false);
        // Lines are spoken only while the boss is engaged with its own summoner.
        if (player == null || engagedTarget != player) return;

        State state = state(boss);

        // The first engaged tick speaks only the intro; intros alternate 0 and 1 across resets.
        if (!state.introduced) {
            state.introduced = true;
            say(boss, player, state, "intro." + Math.floorMod(state.intro++, 2));
            return;
        }

        if (boss.m_9236_().m_46467_() < state.nextTaunt) return;
        say(boss, player, state, "fight." + Math.floorMod(state.taunt++, 4));
    }

    public static void phase(latex_killer_queen boss, int phase) {
        // Only phases 2 and 3 have lines, and a phase line counts as the introduction.
        if (!boss.m_6084_() || phase < 2 || phase > 3) return;

        ServerPlayer player = recipient(boss, false);
        if (player == null) return;

        State state = state(boss);
        state.introduced = true;
        say(boss, player, state, "phase_" + phase);
    }

    public static void reset(latex_killer_queen boss) {
        ServerPlayer player = recipient(boss, true);
        if (player == null) return;

        State state = state(boss);
        say(boss, player, state, "reset");
        // Cleared after speaking so the next engagement starts with the other intro line.
        state.introduced = false;
    }

    public static void defeated(latex_killer_queen boss) {
        ServerPlayer player = recipient(boss, false);
        if (player != null) {
            say(boss, player, state(boss), "defeated");
        }

        // The state is removed even when no one was there to hear the line.
        STATES.remove(boss);
    }

    /**
     * Line spoken when the boss teleports. Unlike the defensive reactions it
     * has no cooldown of its own.
     */
    public static void teleported(latex_killer_queen boss) {
        if (!boss.m_6084_()) return;

        ServerPlayer player = recipient(boss, false);
        if (player == null) return;

        say(boss, player, state(boss), "teleport");
    }

    public static void incoming(latex_killer_queen boss, DamageSource source) {
        if (!npc(boss) || !boss.m_6084_()) return;

        Entity cause = source.m_7639_();
        // The attacker is the living cause, or else the owner of a direct projectile; only a
        // player gets a reaction.
        if (!(cause instanceof LivingEntity)
                && source.m_7640_() instanceof Projectile projectile) {
            cause = projectile.m_19749_();
        }

        LivingEntity attacker = cause instanceof LivingEntity living
                ? PooltoyIdentity.gameplayEntity(living)
                : null;
        if (!(attacker instanceof ServerPlayer player)) return;

        if (QueenGunImmunity.isGunDamage(source)) {
            react(boss, player, true);
        } else if (source.m_276093_(PooltoyDamageTypes.KILLER_QUEEN_BOMB)
                && QueenPowers.isQueen(player)) {
            react(boss, player, false);
        }
    }

    /**
     * Reacts when a player in Queen form uses a power on the NPC boss.
     */
    public static void powerAttempt(Entity target, LivingEntity actor) {
        if (!(target instanceof latex_killer_queen boss)
                || !npc(boss)
                || !boss.m_6084_()) return;

        LivingEntity gameplayActor = PooltoyIdentity.gameplayEntity(actor);
        if (gameplayActor instanceof ServerPlayer player
                && QueenPowers.isQueen(player)) {
            react(boss, player, false);
        }
    }

    private static void react(
            latex_killer_queen boss,
            ServerPlayer attacker,
            boolean gun
    ) {
        ServerPlayer player = recipient(boss, false);
        // Reactions go only to the summoner. One 160-tick cooldown covers gun and power lines: a
        // reaction at tick 1000 blocks the next until 1160.
        if (player != attacker) return;

        State state = state(boss);
        long now = boss.m_9236_().m_46467_();
        if (now < state.nextReaction) return;

        state.nextReaction = now + REACTION_COOLDOWN;
        String category = gun
                ? "gun." + Math.floorMod(state.gun++, 3)
                : "power." + Math.floorMod(state.power++, 3);

        say(boss, player, state, category);
    }

    @SubscribeEvent
    public static void stop(ServerStoppedEvent event) {
        STATES.clear();
    }
}

/*
 * Cancels one player death and leaves the player alive when a long list of conditions all hold,
 * then records that it happened so it never repeats. The death must not be a pop death or carry
 * the f_268738_ damage tag, and the playercollars mod must be loaded. The player must be in the
 * Level.f_46428_ dimension during time 13,000 to 22,999 of each 24,000-tick day, have no
 * collar_voice mark, own a collar, and wear a star on song 1 with positive volume whose playback
 * its client reports hearing, inside one of the configured lyric windows. The rescue then clears
 * the star's song and pushes the new music state out right away.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.items.PooltoyPopDeath;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

/**
 * One-time rescue from death for a player wearing their own collar while song 1 plays at night in the overworld.
 */
@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class OrbitSongRescue {
    private OrbitSongRescue() {}

    /** The music sources whose song 1 each player's client reports it is hearing. */
    private static final Map<UUID, Set<Integer>> LISTENING = new HashMap<>();

    public static void listening(ServerPlayer listener, int sourceId, boolean playing) {
        if (playing) LISTENING.computeIfAbsent(listener.m_20148_(), id -> new HashSet<>()).add(sourceId);
        else if (LISTENING.containsKey(listener.m_20148_())) LISTENING.get(listener.m_20148_()).remove(sourceId);
    }

    /**
     * Highest priority lets this listener cancel the death before lower-priority listeners act on
     * it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void rescue(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || PooltoyPopDeath.isPop(event.getSource())
                || event.getSource().m_269533_(DamageTypeTags.f_268738_) || !ModList.get().isLoaded("playercollars")) return;
        CollarFreedomData progress = CollarFreedomData.get(player.f_8924_);
        // The time is wrapped into a 24,000-tick day, so 37,500 becomes 13,500 and passes, while
        // 23,000 or more fails.
        if (player.m_9236_().m_46472_() != Level.f_46428_ || Math.floorMod(player.m_9236_().m_46468_(), 24_000) < 13_000
                || Math.floorMod(player.m_9236_().m_46468_(), 24_000) >= 23_000
                || progress.has(player.m_20148_(), "collar_voice") || !CollarRescueCompat.hasOwnedCollar(player)) return;
        ItemStack star = OrbitEquipment.getStar(player);
        // The player's client must hear its own song 1, and a lyric window must be playing at the
        // server's position; playbackPosition with song 1 returns -1 during the start delay or
        // after a dimension change, so neither case gets a rescue.
        if (star.m_41619_() || StarOfOrbitItem.getSong(star) != 1 || StarOfOrbitItem.getVolume(star) <= 0
                || !LISTENING.getOrDefault(player.m_20148_(), Set.of()).contains(player.m_19879_())
                || !OrbitRescueConfig.isLyricPlaying(OrbitMusicServerEvents.playbackPosition(player, 1))) return;
        event.setCanceled(true);
        player.m_21153_(1f);
        player.m_21219_();
        // Applies three effects for 900, 100 and 800 ticks after setting the value through
        // m_21153_ and calling m_21219_.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0));
        // The mark makes the earlier collar_voice check fail on later deaths, so each player is
        // rescued only once.
        progress.mark(player.m_20148_(), "collar_voice");
        StarOfOrbitItem.setSong(star, -1);
        // With the song now -1, updating at once marks the state as not playing and sends the stop
        // packet this tick, not on the next server tick.
        OrbitMusicServerEvents.updatePlayer(player);
        player.m_5661_(Component.m_237113_("The first voice falls silent. A golden scraper can loosen what remains."), true);
    }
}

/*
 * Keeps the server-side music state for each online player and broadcasts it to nearby players.
 * Each tick, updatePlayer works out from the worn star whether a song should play, at what volume
 * and in which dimension. When playback stops, changes song or changes dimension, it folds the
 * elapsed time into a saved offset. When playback starts or restarts, it sets a new start tick. It
 * sends a packet when anything changes, and once every 20 ticks while playing. playNow skips the
 * start delay, and playbackPosition lets other code read the current position in the song.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Authoritative per-player song/volume state, sent to nearby players.
 */
public class OrbitMusicServerEvents {
    /**
     * Keyed by player UUID; entries are created on first update and removed on logout, at server
     * stop, or when the player is no longer on the player list.
     */
    private static final Map<UUID, MusicState> STATES = new HashMap<>();

    @SubscribeEvent
    public void serverTick(TickEvent.ServerTickEvent event) {
        // Tick events fire in two phases, so handling only END updates each player once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) updatePlayer(player);
        // Drops state for any UUID the player list can no longer resolve, so departed players
        // leave no entries behind.
        STATES.keySet().removeIf(id -> event.getServer().m_6846_().m_11259_(id) == null);
    }

    static void updatePlayer(ServerPlayer player) {
        ItemStack star = OrbitEquipment.getStar(player);
        int song = star.m_41619_() ? -1 : StarOfOrbitItem.getSong(star);
        // Song 3 stays silent until Great Days progress is unlocked.
        if (song == 3 && !GreatDaysProgress.unlocked(player)) song = -1;
        int volume = star.m_41619_() ? 0 : StarOfOrbitItem.getVolume(star);
        // Playing needs a star, a song that is not -1 after the song-3 gate, and a true m_6084_
        // result; volume alone does not stop playback.
        boolean playing = !star.m_41619_() && song >= 0 && player.m_6084_();
        long now = player.m_9236_().m_46467_();
        MusicState state = STATES.computeIfAbsent(player.m_20148_(), ignored -> new MusicState());
        // The dimension starts as null, so the first update for a player always counts as a change
        // and sends a packet.
        boolean dimensionChanged = state.dimension != player.m_9236_().m_46472_();
        // A song change counts only while playing, so changing the song on a silent star sends
        // nothing unless the volume or dimension also changed.
        boolean changed = state.playing != playing || (playing && state.song != song)
                || state.volume != volume || dimensionChanged;
        // Freezes progress into offset; with start 100, offset 0 and now 500, the offset becomes
        // 400 and later resumes from there.
        if (state.playing && (!playing || state.song != song || dimensionChanged)) {
            state.offset = OrbitMusicTimeline.positionTicks(now, state.start, state.offset);
        }
        if (playing && (!state.playing || state.song != song || dimensionChanged)) {
            // A different song restarts from zero, while the same song resumes from its saved
            // offset after the delay.
            if (state.song != song) state.offset = 0;
            state.song = song;
            // Playback begins after the standard start delay.
            state.start = now + OrbitMusicTimeline.START_DELAY;
        }
        state.playing = playing;
        state.volume = volume;
        state.dimension = player.m_9236_().m_46472_();
        // Resend the timeline once a second while playing so clients stay in sync.
        if (changed || (playing && now % 20 == 0)) {
            ModNetwork.sendNear(player, new ModNetwork.OrbitMusicPacket(player.m_19879_(), playing ? song : -1,
                    volume, playing, state.start, state.offset));
        }
    }

    /** Starts the selected song immediately, from the beginning. */
    public static void playNow(ServerPlayer player) {
        // Silently does nothing without a star, with song -1, or with song 3 before Great Days is
        // unlocked, matching the gating in updatePlayer.
        ItemStack star = OrbitEquipment.getStar(player);
        if (star.m_41619_() || StarOfOrbitItem.getSong(star) < 0
                || (StarOfOrbitItem.getSong(star) == 3 && !GreatDaysProgress.unlocked(player))) return;
        MusicState state = STATES.computeIfAbsent(player.m_20148_(), ignored -> new MusicState());
        state.song = StarOfOrbitItem.getSong(star);
        state.volume = StarOfOrbitItem.getVolume(star);
        // The start is set to now instead of now plus START_DELAY, so the position counts from
        // this tick.
        state.playing = true; state.start = player.m_9236_().m_46467_();
        state.offset = 0; state.dimension = player.m_9236_().m_46472_();
        ModNetwork.sendNear(player, new ModNetwork.OrbitMusicPacket(player.m_19879_(), state.song, state.volume,
                true, state.start, 0L));
    }

    /** Current position in the authoritative song loop, or -1 when no music is active. */
    public static long playbackPosition(ServerPlayer source) {
        MusicState state = STATES.get(source.m_20148_());
        long now = source.m_9236_().m_46467_();
        // Returns -1 during the start delay as well, because now is still before start.
        return state == null || !state.playing || now < state.start ? -1
                : OrbitMusicTimeline.positionTicks(now, state.start, state.offset);
    }

    /** Like playbackPosition, but -1 unless the expected song is tracked in the player's current dimension. */
    public static long playbackPosition(ServerPlayer source, int expectedSong) {
        MusicState state = STATES.get(source.m_20148_());
        // Also returns -1 when the tracked dimension differs from the player's current one, for
        // example right after a dimension change and before the next tick updates it.
        return state == null || state.song != expectedSong || state.dimension != source.m_9236_().m_46472_()
                ? -1 : playbackPosition(source);
    }

    @SubscribeEvent public void logout(PlayerEvent.PlayerLoggedOutEvent event) { STATES.remove(event.getEntity().m_20148_()); }
    @SubscribeEvent public void stopped(ServerStoppedEvent event) { STATES.clear(); }

    private static final class MusicState {
        /**
         * Song and volume default to -1, so the first update sees a difference even at volume 0.
         */
        int song = -1; int volume = -1; boolean playing; long start; long offset; ResourceKey<Level> dimension;
    }
}

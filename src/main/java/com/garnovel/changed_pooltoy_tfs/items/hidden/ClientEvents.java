/*
 * Keeps one time-synchronised music playback per source entity on the client, driven by server
 * packets and checked again on every client tick. receiveMusicPacket creates, refreshes or drops
 * entries in the shared PLAYBACKS map. clientTick decides for each entry whether its
 * SyncedMusicSound should start, stop or be forgotten, and it restarts a sound whose measured
 * position drifts from the expected timeline. The streaming handler records the real start time
 * back on the client thread, and getStream seeks the audio to the expected position before it
 * plays. Everything is stopped and cleared whenever the client level changes.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.latex_killer_queen;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.AudioStream;
import net.minecraft.client.sounds.SoundBufferLibrary;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.sound.PlayStreamingSourceEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientEvents {
    /**
     * Keyed by the packet's sourceEntityId, which clientTick also looks up as an entity id, so
     * there is at most one Playback per source.
     */
    private static final Map<Integer, Playback> PLAYBACKS = new HashMap<>();
    /**
     * The level that the PLAYBACKS entries belong to; when the current level differs, every entry
     * is stopped and cleared before anything else happens.
     */
    private static ClientLevel world;

    /**
     * A packet with playing false, or with a song outside 0..3, drops that source's entry. A
     * packet whose song, startGameTime or songPosition differs from the stored entry replaces it,
     * so the old sound stops and the new timeline starts fresh. A matching packet only updates
     * volume and lastPacket, which clientTick uses as a keep-alive. For example, a volume of 75
     * becomes 0.75f.
     */
    public static void receiveMusicPacket(ModNetwork.OrbitMusicPacket packet) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            return;
        }
        if (world != mc.f_91073_) {
            reset(mc);
        }
        world = mc.f_91073_;
        if (!packet.playing() || packet.song() < 0 || packet.song() >= 4) {
            remove(mc, packet.sourceEntityId());
            return;
        }
        Playback playback = PLAYBACKS.get(packet.sourceEntityId());
        // Any change in the timeline fields means the running sound was seeked for a different
        // position, so the entry is rebuilt instead of patched.
        if (playback == null || playback.song != packet.song() || playback.start != packet.startGameTime() || playback.offset != packet.songPosition()) {
            remove(mc, packet.sourceEntityId());
            PLAYBACKS.put(packet.sourceEntityId(), new Playback(packet));
        } else {
            playback.volume = packet.volume() / 100.0f;
            playback.lastPacket = mc.f_91073_.m_46467_();
        }
    }

    @SubscribeEvent
    public void clientTick(TickEvent.ClientTickEvent event) {
        // Work runs only in the END phase, so it happens once per tick and not twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // With no level or player, or right after a level switch, everything is stopped and the
        // rest of this tick is skipped.
        if (mc.f_91073_ == null || mc.f_91074_ == null || world != mc.f_91073_) {
            reset(mc);
            world = mc.f_91073_;
            return;
        }
        // The first pass picks the nearest living latex_killer_queen source whose
        // getUnderlyingPlayer() is null, so only one such source plays at a time. The starting
        // 2304.0 is 48 squared, the same 48 used as this entity's range in m_7788_.
        int closest = -1;
        double dist = 2304.0;
        for (Playback playback : PLAYBACKS.values()) {
            Entity entity = mc.f_91073_.m_6815_(playback.sourceId);
            if (entity instanceof latex_killer_queen queen && queen.getUnderlyingPlayer() == null && entity.m_6084_()) {
                double candidate = mc.f_91074_.m_20280_(entity);
                if (candidate < dist) {
                    dist = candidate;
                    closest = entity.m_19879_();
                }
            }
        }
        var iterator = PLAYBACKS.entrySet().iterator();
        while (iterator.hasNext()) {
            Playback playback = iterator.next().getValue();
            Entity entity = mc.f_91073_.m_6815_(playback.sourceId);
            long now = mc.f_91073_.m_46467_();
            // If the source is not loaded as a LivingEntity, its sound stops but the entry is kept
            // until 40 ticks pass without a packet, so playback can resume if the entity comes
            // back.
            if (!(entity instanceof LivingEntity living)) {
                playback.stop(mc);
                if (now - playback.lastPacket > 40L) {
                    iterator.remove();
                }
                continue;
            }
            // A source beyond 70.9 by m_20270_, one for which m_6084_ is false, or one with no
            // packet for over 60 ticks is forgotten entirely.
            if (mc.f_91074_.m_20270_(living) > OrbitMusicTimeline.RANGE || !living.m_6084_() || now - playback.lastPacket > 60) {
                playback.stop(mc);
                iterator.remove();
                continue;
            }
            // A queen that is not the closest only loses its sound; the entry stays so it can take
            // over once it becomes the closest.
            if (living instanceof latex_killer_queen) {
                if (living.m_19879_() != closest) {
                    playback.stop(mc);
                    continue;
                }
            } else if (living instanceof Player player) {
                ItemStack stack = OrbitEquipment.getStar(player);
                if (stack.m_41619_() || StarOfOrbitItem.getSong(stack) != playback.song) {
                    playback.stop(mc);
                    continue;
                }
            } else {
                playback.stop(mc);
                iterator.remove();
                continue;
            }
            // With zero volume the sound stops but the entry stays, so a later packet that raises
            // the volume starts it again.
            if (playback.volume <= 0.0f) {
                playback.stop(mc);
                continue;
            }
            // observe runs before the pause check, so seconds() always extrapolates from the
            // latest tick and pause flag.
            playback.observe(now, mc.m_91104_());
            // While paused, the start of the pause is recorded once and the sound is otherwise
            // left alone.
            if (mc.m_91104_()) {
                if (playback.sound != null && playback.sound.pausedSince == 0L) {
                    playback.sound.pausedSince = System.nanoTime();
                }
                continue;
            }
            // On resume, startedNanos moves forward by the paused time so the drift check ignores
            // it. For example, a 2 s pause adds 2e9 ns.
            if (playback.sound != null && playback.sound.pausedSince != 0L) {
                if (playback.sound.startedNanos != 0L) {
                    playback.sound.startedNanos += System.nanoTime() - playback.sound.pausedSince;
                }
                playback.sound.pausedSince = 0L;
            }
            // Before startGameTime the entry waits without a sound.
            if (now < playback.start) {
                continue;
            }
            SyncedMusicSound sound = playback.sound;
            // Every 100 ticks after streaming has begun, the real position is seekSeconds plus the
            // wall time since startedNanos. For example, 10 s seek plus 5 s elapsed gives 15 s. If
            // phaseError against seconds() exceeds 0.4, the sound is stopped and the block below
            // restarts it with a fresh seek.
            if (sound != null && sound.startedNanos != 0L && now >= playback.nextDriftCheck) {
                playback.nextDriftCheck = now + 100L;
                double actualSeconds = sound.seekSeconds + (System.nanoTime() - sound.startedNanos) / 1e9d;
                if (!mc.m_91104_() && OrbitMusicTimeline.phaseError(playback.song, actualSeconds, playback.seconds()) > 0.4) {
                    playback.stop(mc);
                }
            }
            // A sound requested over 10 s (10_000_000_000 ns) ago for which m_120403_ is still
            // false is treated as stuck, stopped, and requested again below.
            if (playback.sound != null && !mc.m_91106_().m_120403_(playback.sound)
                    && System.nanoTime() - playback.sound.requestedNanos > 10_000_000_000L) {
                playback.stop(mc);
            }
            if (playback.sound == null) {
                if (living instanceof latex_killer_queen) {
                    mc.m_91397_().m_120186_();
                }
                // nextDriftCheck is pushed 100 ticks out, so the new sound is not checked before
                // it has settled.
                playback.sound = new SyncedMusicSound(playback, living == mc.f_91074_);
                playback.nextDriftCheck = now + 100L;
                mc.m_91106_().m_120367_(playback.sound);
            }
        }
    }

    /**
     * The time is taken before mc.execute so it marks the event itself, not the moment the queued
     * task runs. Inside the task, a sound whose entry was removed or replaced in the meantime is
     * stopped. For song 1, a ListeningPacket(true) is sent here and its false counterpart is sent
     * in Playback.stop.
     */
    @SubscribeEvent
    public void streaming(PlayStreamingSourceEvent event) {
        if (!(event.getSound() instanceof SyncedMusicSound sound)) {
            return;
        }
        long started = System.nanoTime();
        Minecraft mc = Minecraft.m_91087_();
        mc.execute(() -> {
            Playback current = PLAYBACKS.get(sound.playback.sourceId);
            if (current == null || current.sound != sound || mc.f_91073_ == null) {
                mc.m_91106_().m_120399_(sound);
                return;
            }
            sound.startedNanos = started;
            if (current.song == 1 && mc.m_91403_() != null) {
                ModNetwork.CHANNEL.sendToServer(
                        new ModNetwork.ListeningPacket(current.sourceId, true)
                );
            }
        });
    }

    private static void remove(Minecraft mc, int source) {
        Playback playback = PLAYBACKS.remove(source);
        if (playback != null) {
            playback.stop(mc);
        }
    }

    /**
     * Stops every sound before clearing, so no SyncedMusicSound is left playing without an entry.
     */
    private static void reset(Minecraft mc) {
        for (Playback playback : PLAYBACKS.values()) {
            playback.stop(mc);
        }
        PLAYBACKS.clear();
    }

    /**
     * A playback timeline built from one packet: start and offset fix the song position, and
     * observedTick plus observedNanos let seconds() interpolate between ticks. The volatile fields
     * are read by getStream, which runs in thenApplyAsync off the client thread.
     */
    private static final class Playback {
        final int sourceId;
        final int song;
        final long start;
        final long offset;
        volatile long observedTick;
        volatile long observedNanos;
        volatile boolean paused;
        float volume;
        long lastPacket;
        long nextDriftCheck;
        SyncedMusicSound sound;

        /**
         * Reads the current level's time, so it relies on receiveMusicPacket having checked that
         * the level is non-null.
         */
        Playback(ModNetwork.OrbitMusicPacket packet) {
            sourceId = packet.sourceEntityId();
            song = packet.song();
            start = packet.startGameTime();
            offset = packet.songPosition();
            volume = packet.volume() / 100.0f;
            lastPacket = Minecraft.m_91087_().f_91073_.m_46467_();
            observe(lastPacket, false);
        }

        void observe(long tick, boolean isPaused) {
            paused = isPaused;
            observedTick = tick;
            observedNanos = System.nanoTime();
        }

        /**
         * Ticks from positionTicks are divided by 20. Up to 0.1 s of wall time since the last
         * observe is added, or nothing while paused. For example, 400 ticks plus 30 ms gives 20.03
         * s.
         */
        double seconds() {
            double partial = paused ? 0.0d : Math.min(0.1d, (System.nanoTime() - observedNanos) / 1e9d);
            return (OrbitMusicTimeline.positionTicks(observedTick, start, offset) / 20.0d) + partial;
        }

        /**
         * Does nothing without a sound. Setting cancelled lets a getStream still seeking abort,
         * and clearing sound lets the next tick start a new one.
         */
        void stop(Minecraft mc) {
            if (sound == null) {
                return;
            }
            if (song == 1 && mc.m_91403_() != null) {
                ModNetwork.CHANNEL.sendToServer(
                        new ModNetwork.ListeningPacket(sourceId, false)
                );
            }
            sound.cancelled = true;
            mc.m_91106_().m_120399_(sound);
            sound = null;
        }
    }

    private static final class SyncedMusicSound extends AbstractTickableSoundInstance {
        final Playback playback;
        /**
         * Fixed at construction and used by clientTick's 10 s stuck-sound timeout.
         */
        final long requestedNanos = System.nanoTime();
        volatile long startedNanos;
        volatile double seekSeconds;
        volatile boolean cancelled;
        /**
         * Touched only from clientTick, which is why, unlike the stream-related fields, it is not
         * volatile.
         */
        long pausedSince;

        /**
         * When self is true, m_7788_ neither moves the sound nor scales it by distance. m_7788_
         * runs once here so the values are set before the first play.
         */
        SyncedMusicSound(Playback playback, boolean self) {
            super(StarOfOrbitHelmet.getSongSound(playback.song), SoundSource.RECORDS, SoundInstance.m_235150_());
            this.playback = playback;
            f_119578_ = true;
            f_119579_ = 0;
            f_119574_ = 1.0f;
            f_119582_ = self;
            f_119580_ = SoundInstance.Attenuation.NONE;
            m_7788_();
        }

        /**
         * After the base stream loads, the frames up to the song phase at seconds() are skipped.
         * For example, 12.5 s at 44100 Hz skips 551250 frames. Skipping takes time, so up to three
         * passes skip the extra time that passed, and seekSeconds keeps the position reached.
         * Cancellation throws IOException; the stream is closed and the future fails with
         * CompletionException.
         */
        @Override
        public CompletableFuture<AudioStream> getStream(SoundBufferLibrary loader, Sound sound, boolean repeat) {
            return loader.m_120204_(sound.m_119790_(), repeat).thenApplyAsync(base -> {
                OffsetAudioStream stream = new OffsetAudioStream(base);
                try {
                    if (cancelled) {
                        throw new IOException("Orbit music playback cancelled");
                    }
                    double expected = playback.seconds();
                    long frames = (long) (OrbitMusicTimeline.phase(playback.song, expected) * stream.m_6206_().getFrameRate());
                    stream.skipFrames(frames, () -> cancelled);
                    for (int i = 0; i < 3; i++) {
                        double current = playback.seconds();
                        long correction = (long) ((current - expected) * stream.m_6206_().getFrameRate());
                        if (correction <= 0L) {
                            break;
                        }
                        stream.skipFrames(correction, () -> cancelled);
                        expected = current;
                    }
                    if (cancelled) {
                        throw new IOException("Orbit music playback cancelled");
                    }
                    seekSeconds = expected;
                    return stream;
                } catch (IOException error) {
                    try { stream.close(); } catch (IOException ignored) {}
                    throw new CompletionException(error);
                }
            });
        }

        @Override public boolean m_7784_() { return true; }

        /**
         * Non-self sounds follow the source at 1.5 above it. Volume falls linearly from full at
         * distance 4 to zero at range, which is 48 for a queen and 70.9 otherwise. For example, a
         * queen at 26 gives (48-26)/44 = 0.5.
         */
        @Override
        public void m_7788_() {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ == null || mc.f_91074_ == null) {
                return;
            }
            Entity entity = mc.f_91073_.m_6815_(playback.sourceId);
            if (!(entity instanceof LivingEntity living)) {
                return;
            }
            if (!f_119582_) {
                f_119575_ = living.m_20185_();
                f_119576_ = living.m_20186_() + 1.5d;
                f_119577_ = living.m_20189_();
            }
            double range = living instanceof latex_killer_queen
                    ? 48.0d
                    : OrbitMusicTimeline.RANGE;
            double attenuationScale = f_119582_ ? 1.0d : Math.max(0.0d, Math.min(1.0d,
                    (range - mc.f_91074_.m_20270_(living)) / (range - 4.0d)));
            f_119573_ = playback.volume * (float) attenuationScale;
        }
    }
}

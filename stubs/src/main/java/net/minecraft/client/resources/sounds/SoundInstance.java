// Stand-in for Minecraft 1.20.1: SoundInstance, only the members this mod uses.
package net.minecraft.client.resources.sounds;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.sounds.AudioStream;
import net.minecraft.client.sounds.SoundBufferLibrary;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/**
 * Declares a sound instance: the event it plays, whether it loops, and a default that opens the
 * sound's file as a stream.
 */
public interface SoundInstance {
    static RandomSource m_235150_() {
        return RandomSource.m_216327_();
    }

    /** The sound event this instance plays. */
    ResourceLocation getLocation();

    boolean isLooping();

    default boolean m_7784_() {
        return false;
    }

    default CompletableFuture<AudioStream> getStream(SoundBufferLibrary soundBuffers, Sound sound, boolean looping) {
        return soundBuffers.m_120204_(sound.m_119790_(), looping);
    }

    enum Attenuation {
        NONE,
        LINEAR
    }
}

// Stand-in for Minecraft 1.20.1: SoundBufferLibrary, only the members this mod uses.
package net.minecraft.client.sounds;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

/**
 * Opens a sound file of the client's resources as a stream of PCM frames. The game decodes Ogg
 * Vorbis; this stand-in decodes what javax.sound.sampled reads. A missing file fails the future.
 */
public class SoundBufferLibrary {
    public CompletableFuture<AudioStream> m_120204_(ResourceLocation location, boolean repeat) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                Resource resource = Minecraft.m_91087_().m_91098_().m_213713_(location)
                        .orElseThrow(() -> new FileNotFoundException(location.toString()));
                return new PcmStream(AudioSystem.getAudioInputStream(new BufferedInputStream(resource.m_215507_())));
            } catch (IOException | UnsupportedAudioFileException e) {
                throw new CompletionException(e);
            }
        });
    }

    private record PcmStream(AudioInputStream in) implements AudioStream {
        @Override
        public AudioFormat m_6206_() {
            return in.getFormat();
        }

        @Override
        public ByteBuffer m_7118_(int size) throws IOException {
            byte[] bytes = in.readNBytes(size);
            return ByteBuffer.wrap(bytes);
        }

        @Override
        public void close() throws IOException {
            in.close();
        }
    }
}

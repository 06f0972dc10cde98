/*
 * Lets audio playback begin partway into a stream by reading and discarding whole frames from an
 * already-opened source. skipFrames turns a frame count into a byte count using the source
 * format's frame size, then pulls bytes through m_7118_ in chunks of at most 64 KiB. If the last
 * chunk overshoots, its unread tail is kept in pending, and the next m_7118_ calls serve those
 * bytes before reading from the delegate again. Call skipFrames before normal reads so the kept
 * bytes come out in order.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.AudioFormat;

import net.minecraft.client.sounds.AudioStream;

/**
 * Wraps an already-opened stream so playback can start a given number of frames in.
 */
public final class OffsetAudioStream implements AudioStream {
    private final AudioStream delegate;
    /**
     * Unread tail of the last chunk from a seek; m_7118_ drains it before touching the delegate,
     * so no audio between the seek point and the chunk end is lost.
     */
    private ByteBuffer pending;
    
    public OffsetAudioStream(AudioStream delegate) {
        this.delegate = delegate;
    }
    
    public void skipFrames(long frames) throws IOException {
        skipFrames(frames, () -> false);
    }
    
    public void skipFrames(long frames, BooleanSupplier cancelled) throws IOException {
        // Negative counts clamp to zero and skip nothing; for example, 100,000 frames at a 4-byte
        // frame size means 400,000 bytes to discard.
        long remaining = Math.max(0, frames) * m_6206_().getFrameSize();
        while (remaining > 0) {
            // The cancel check runs before each chunk, so a long seek can stop between reads and
            // is reported as an IOException.
            if (cancelled.getAsBoolean()) throw new IOException("Orbit music seek cancelled");
            ByteBuffer data = m_7118_((int)Math.min(64L << 10, remaining));
            if (data == null || !data.hasRemaining()) throw new IOException("Unexpected EOF seeking Orbit music");
            // The delegate may return more or fewer bytes than requested, so only the smaller of
            // what is left and what came back is counted as skipped.
            int skipped = (int)Math.min(remaining, data.remaining());
            data.position(data.position() + skipped);
            remaining -= skipped;
            // Only the final chunk can have bytes left over, because remaining hits zero in that
            // same pass and the loop ends.
            if (data.hasRemaining()) pending = data.slice();
        }
    }
    
    @Override
    public AudioFormat m_6206_() { return delegate.m_6206_(); }
    
    @Override
    public ByteBuffer m_7118_(int bytes) throws IOException {
        // The returned slice shares pending's content, limited to at most the requested count;
        // advancing pending keeps later calls from returning those bytes twice.
        if (pending != null && pending.hasRemaining()) {
            int count = Math.min(bytes, pending.remaining());
            ByteBuffer result = pending.slice();
            result.limit(count);
            pending.position(pending.position() + count);
            return result;
        }
        return delegate.m_7118_(bytes);
    }
    
    @Override
    public void close() throws IOException { delegate.close(); }
}

/*
 * Holds the shared loop arithmetic used to compare audio positions with the server's tick-based
 * timeline. Songs 0 to 2 get their length from sample counts at 44,100 samples per second, and
 * song 3 uses a fixed length. phase wraps any seconds value into one loop, and phaseError measures
 * the shorter way around the loop between two positions.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

/**
 * Bundled-song lengths and loop arithmetic used to align local audio with the server's timeline.
 */
public final class OrbitMusicTimeline {
    /**
     * Measured in ticks; at 20 ticks per second this gives a one-second delay before playback
     * starts.
     */
    public static final long START_DELAY = 20L;
    public static final double RANGE = 70.9;
    private static final long[] SAMPLES = {11_055_104L, 11_153_408L, 11_776_000L};

    public static double duration(int song) {
        // For example, song 0 has 11,055,104 samples, which at 44,100 per second gives about
        // 250.68 seconds; only songs 0 to 3 have a length.
        return song == 3 ? 243.4 : SAMPLES[song] / 44_100.0;
    }

    /** Ticks into the song: the saved offset plus the time elapsed since start. */
    public static long positionTicks(long now, long start, long offset) {
        // Each part is clamped at zero, so before start the position stays at the saved offset.
        return Math.max(0, offset) + Math.max(0, now - start);
    }

    public static double phase(int song, double seconds) {
        double duration = duration(song);
        // The second modulo keeps negative inputs in range; with a length of 250, -10 seconds
        // becomes 240.
        return (seconds % duration + duration) % duration;
    }

    public static double phaseError(int song, double actual, double expected) {
        double duration = duration(song);
        double delta = phase(song, actual) - phase(song, expected);
        // Takes the shorter way around the loop; with a length of 250, positions of 1 and 249
        // differ by 2, not 248.
        return Math.min(Math.abs(delta), duration - Math.abs(delta));
    }

    private OrbitMusicTimeline() {}
}

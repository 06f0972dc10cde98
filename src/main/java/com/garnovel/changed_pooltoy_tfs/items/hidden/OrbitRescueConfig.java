/*
 * Declares a Forge config of three lyric time windows, in seconds, for song 2, and tests whether a
 * tick count falls inside one. Window starts and ends are separate lists paired by index, and each
 * value is limited to between -1 and the song length. isLyricPlaying wraps the elapsed time into
 * one loop before checking each enabled window.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Lyric windows in seconds. Disable a window with start -1 or end <= start.
 */
public final class OrbitRescueConfig {
    public static final ForgeConfigSpec SPEC;
    public static final List<ForgeConfigSpec.DoubleValue> LYRIC_START_SECONDS;
    public static final List<ForgeConfigSpec.DoubleValue> LYRIC_END_SECONDS;
    /**
     * Loop length in seconds; also the upper bound for every configured time.
     */
    public static final double SONG_TWO_SECONDS = 252.91174603174602d;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.comment("Song 2 collar rescue. Times refer to the bundled audio, repeated on every loop.",
                "A window with start -1 or end <= start is disabled.");
        // Start and end values are paired by list position, so both lists must keep the same order
        // and size.
        LYRIC_START_SECONDS = java.util.List.of(
                builder.defineInRange("firstLyricStartSeconds", 57.0, -1.0, SONG_TWO_SECONDS),
                builder.defineInRange("secondLyricStartSeconds", 118.0, -1.0, SONG_TWO_SECONDS),
                builder.defineInRange("thirdLyricStartSeconds", 178.0, -1.0, SONG_TWO_SECONDS));
        LYRIC_END_SECONDS = java.util.List.of(
                builder.defineInRange("firstLyricEndSeconds", 75.0, -1.0, SONG_TWO_SECONDS),
                builder.defineInRange("secondLyricEndSeconds", 138.0, -1.0, SONG_TWO_SECONDS),
                builder.defineInRange("thirdLyricEndSeconds", 191.0, -1.0, SONG_TWO_SECONDS));
        SPEC = builder.build();
    }

    public static boolean isLyricPlaying(long elapsedTicks) {
        if (elapsedTicks < 0L) return false;
        // For example, 1,200 ticks gives 60 seconds, inside the default 57 to 75 window; 5,100
        // ticks gives 255 seconds, which wraps to about 2.09 and matches no window.
        double seconds = (elapsedTicks / 20.0d) % SONG_TWO_SECONDS;
        for (int i = 0; i < LYRIC_START_SECONDS.size(); i++) {
            double start = LYRIC_START_SECONDS.get(i).get();
            double end = LYRIC_END_SECONDS.get(i).get();
            // The end is exclusive, and a window with a negative start or an end not after its
            // start never matches.
            if (start >= 0.0d && end > start && seconds >= start && seconds < end) return true;
        }
        return false;
    }

    private OrbitRescueConfig() {}
}

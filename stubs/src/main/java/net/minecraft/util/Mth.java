// Stand-in for Minecraft 1.20.1: Mth, only the members this mod uses.
package net.minecraft.util;

public class Mth {
    /**
     * Computed exactly here; the game's sine and cosine read a precomputed table, so results can
     * differ slightly from Math's.
     */
    public static float m_14031_(float radians) {
        return (float) Math.sin(radians);
    }

    public static float m_14089_(float radians) {
        return (float) Math.cos(radians);
    }

    public static int m_14045_(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14177_(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static int m_14143_(float value) {
        return (int) Math.floor(value);
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }
}

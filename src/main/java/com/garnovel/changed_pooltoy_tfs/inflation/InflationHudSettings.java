/*
 * Holds the live HUD placement as shared static state that the editor mutates, the config copies
 * in and out, and the clamp keeps on screen. Widths and heights are derived from fixed base sizes
 * times each scale. Negative positions act as unplaced markers until ensureInitialized replaces
 * them.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

public class InflationHudSettings {
    public static double playerX = 10.0;
    public static double playerY = -1.0;
    public static double playerScale = 1.0;

    public static double targetX = -1.0;
    public static double targetY = 50.0;
    public static double targetScale = 1.0;

    // Negative positions mean "not yet placed"; derive defaults from the screen size
    public static void ensureInitialized(int screenWidth, int screenHeight) {
        if (playerY < 0) {
            // For example, at screen height 240 and scale 1 this gives 240 - 27 = 213, which docks
            // the HUD to the bottom edge.
            playerY = screenHeight - getScaledPlayerHeight();
        }

        if (targetX < 0) {
            // For example, at screen width 320 and scale 1 this gives (320 - 170) / 2 = 75, which
            // centers the HUD horizontally.
            targetX = (screenWidth - getScaledTargetWidth()) / 2.0;
        }

        clampPositions(screenWidth, screenHeight);
    }

    /**
     * Each coordinate is held in the range 0 to screen size minus scaled size. When the HUD is
     * larger than the screen, the upper bound becomes 0. For example, width 320 at player scale 2
     * (250 wide) allows an X of at most 70, and at scale 3 (375 wide) it pins X to 0. Because
     * results are never negative, ensureInitialized does not trigger again once a clamp has run.
     */
    public static void clampPositions(int screenWidth, int screenHeight) {
        double playerWidth = getScaledPlayerWidth();
        double playerHeight = getScaledPlayerHeight();

        double targetWidth = getScaledTargetWidth();
        double targetHeight = getScaledTargetHeight();

        playerX = Math.max(0, Math.min(playerX, Math.max(0, screenWidth - playerWidth)));
        playerY = Math.max(0, Math.min(playerY, Math.max(0, screenHeight - playerHeight)));

        targetX = Math.max(0, Math.min(targetX, Math.max(0, screenWidth - targetWidth)));
        targetY = Math.max(0, Math.min(targetY, Math.max(0, screenHeight - targetHeight)));
    }

    public static double getScaledPlayerWidth() {
        return 125 * playerScale;
    }

    public static double getScaledPlayerHeight() {
        return 27 * playerScale;
    }

    public static double getScaledTargetWidth() {
        return 170 * targetScale;
    }

    public static double getScaledTargetHeight() {
        return 43 * targetScale;
    }

    /**
     * These defaults match ensureInitialized at scale 1, so reset places the HUDs exactly where a
     * first placement would.
     */
    public static void reset(int screenWidth, int screenHeight) {
        playerX = 10.0;
        playerY = screenHeight - 27.0;
        playerScale = 1.0;

        targetX = (screenWidth - 170.0) / 2.0;
        targetY = 50.0;
        targetScale = 1.0;

        clampPositions(screenWidth, screenHeight);
    }

    public static void setPlayerScale(double scale) {
        playerScale = Math.max(0.5, Math.min(3.0, scale));
    }

    public static void setTargetScale(double scale) {
        targetScale = Math.max(0.5, Math.min(3.0, scale));
    }

    public static void loadFromConfig() {
        InflationHudConfig.load();
    }

    public static void saveToConfig() {
        InflationHudConfig.save();
    }
}

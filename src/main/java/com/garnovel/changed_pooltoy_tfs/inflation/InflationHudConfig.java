/*
 * Defines the Forge config schema for the two inflation HUDs and copies it to and from the static
 * fields of InflationHudSettings. The static block builds two sections, player_hud and target_hud,
 * each holding x, y and scale, and then builds them into SPEC. load copies every config value into
 * the settings fields and save writes them back. The editor works only on the settings fields and
 * reaches the config through these two calls.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import net.minecraftforge.common.ForgeConfigSpec;

public class InflationHudConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.DoubleValue PLAYER_X;
    public static final ForgeConfigSpec.DoubleValue PLAYER_Y;
    public static final ForgeConfigSpec.DoubleValue PLAYER_SCALE;

    public static final ForgeConfigSpec.DoubleValue TARGET_X;
    public static final ForgeConfigSpec.DoubleValue TARGET_Y;
    public static final ForgeConfigSpec.DoubleValue TARGET_SCALE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("player_hud");
        PLAYER_X = builder
                .comment("Player inflation HUD X position")
                .defineInRange("x", 10.0, -10000.0, 10000.0);

        // The default of -1 is negative, so InflationHudSettings.ensureInitialized replaces it
        // with a position taken from the screen height. The target X default of -1 is handled the
        // same way using the screen width.
        PLAYER_Y = builder
                .comment("Player inflation HUD Y position")
                .defineInRange("y", -1.0, -10000.0, 10000.0);

        // The 0.5 to 3.0 range matches the clamps in InflationHudSettings.setPlayerScale and in
        // the editor's scroll handler, so a loaded scale can never fall outside what the editor
        // itself produces.
        PLAYER_SCALE = builder
                .comment("Player inflation HUD scale")
                .defineInRange("scale", 1.0, 0.5, 3.0);
        builder.pop();

        builder.push("target_hud");
        TARGET_X = builder
                .comment("Target player/NPC HUD X position")
                .defineInRange("x", -1.0, -10000.0, 10000.0);

        TARGET_Y = builder
                .comment("Target player/NPC HUD Y position")
                .defineInRange("y", 50.0, -10000.0, 10000.0);

        TARGET_SCALE = builder
                .comment("Target player/NPC HUD scale")
                .defineInRange("scale", 1.0, 0.5, 3.0);
        builder.pop();

        SPEC = builder.build();
    }

    /**
     * Reads all six values in one pass and overwrites whatever the settings fields held, including
     * edits that were never saved.
     */
    public static void load() {
        InflationHudSettings.playerX = PLAYER_X.get();
        InflationHudSettings.playerY = PLAYER_Y.get();
        InflationHudSettings.playerScale = PLAYER_SCALE.get();

        InflationHudSettings.targetX = TARGET_X.get();
        InflationHudSettings.targetY = TARGET_Y.get();
        InflationHudSettings.targetScale = TARGET_SCALE.get();
    }

    public static void save() {
        PLAYER_X.set(InflationHudSettings.playerX);
        PLAYER_Y.set(InflationHudSettings.playerY);
        PLAYER_SCALE.set(InflationHudSettings.playerScale);

        TARGET_X.set(InflationHudSettings.targetX);
        TARGET_Y.set(InflationHudSettings.targetY);
        TARGET_SCALE.set(InflationHudSettings.targetScale);
    }
}

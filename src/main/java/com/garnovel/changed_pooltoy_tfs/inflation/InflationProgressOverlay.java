/*
 * Draws the local player's own inflation panel: a dark background, an InflationLabel status line
 * and a bar filled in proportion to inflation. It only appears when the player counts as a pooltoy
 * and implements InflatableEntity. Position and scale come from InflationHudSettings, which is
 * first initialised from the screen size.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;

public class InflationProgressOverlay {

    private static final int HUD_WIDTH = 125;
    private static final int HUD_HEIGHT = 27;

    public static void render(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) return;

        if (!pooltoy_checker.isPooltoy(minecraft.f_91074_)) return;

        if (!(minecraft.f_91074_ instanceof InflatableEntity inflatable)) return;

        int inflation = inflatable.changed_pooltoy$getInflation();
        // Clamping keeps the fill inside the 115-pixel track, so a level of 130 cannot run past
        // the panel.
        inflation = Mth.m_14045_(inflation, 0, 100);

        InflationHudSettings.ensureInitialized(screenWidth, screenHeight);
        double x = InflationHudSettings.playerX;
        double y = InflationHudSettings.playerY;
        double scale = InflationHudSettings.playerScale;

        PoseStack poseStack = guiGraphics.m_280168_();
        // The push comes before the translate and scale so that the pop at the end restores the
        // pose; every coordinate below is relative to the panel's top-left corner.
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, 0);
        poseStack.m_85841_((float)scale, (float)scale, 1.0f);

        // Background
        guiGraphics.m_280509_(0, 0, HUD_WIDTH, HUD_HEIGHT, 0xAA000000);

        // Status text
        InflationLabel.draw(guiGraphics, minecraft.f_91062_, InflationLabel.text(minecraft.f_91074_, inflation), 5, 3, 115);

        // Progress bar
        guiGraphics.m_280509_(5, 15, 120, 21, 0xFF333333);

        // At 60 this gives (int)(115 * 0.6) = 69 pixels; at 0 nothing is filled because of the
        // filled > 0 check.
        int filled = (int) (115 * (inflation / 100.0f));
        int color;
        // 90 and above is red, 70 to 89 orange, and anything lower blue.
        if (inflation >= 90) color = 0xFFFF2222;
        else if (inflation >= 70) color = 0xFFFFAA22;
        else color = 0xFF55AAFF;

        if (filled > 0) {
            guiGraphics.m_280509_(5, 15, 5 + filled, 21, color);
        }

        poseStack.m_85849_();
    }
}

/*
 * Builds and caches the localized "medium plus amount" labels used by the inflation HUDs, and
 * draws a label shrunk to fit a width. Callers either pass an entity, whose medium comes from
 * InflationContents, or pass a medium name directly.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public final class InflationLabel {

    // Cached labels per medium and per clamped inflation amount (0..100)
    private static final Component[][] LABELS = new Component[4][101];
    private static final String[] MEDIA = {"air", "gas", "oxygenated_water", "water"};

    private InflationLabel() {
    }

    public static Component text(LivingEntity entity, int inflation) {
        return text(InflationContents.medium(entity), inflation);
    }

    public static Component text(String medium, int inflation) {
        // Each index has to match the position of the same name in MEDIA. Any unknown medium falls
        // back to index 0, which is air.
        int id = switch (medium) {
            case "gas" -> 1;
            case "oxygenated_water" -> 2;
            case "water" -> 3;
            default -> 0;
        };

        inflation = Mth.m_14045_(inflation, 0, 100);

        // Each label is built on first request and then reused. For example, ("water", 150) clamps
        // to 100 and fills LABELS[3][100] once.
        if (LABELS[id][inflation] == null) {
            LABELS[id][inflation] = Component.m_237110_(
                    "hud.changed_pooltoy_tfs.inflation_contents",
                    new Object[]{Component.m_237115_("fill.changed_pooltoy_tfs." + MEDIA[id]), inflation}
            );
        }

        return LABELS[id][inflation];
    }

    public static void draw(GuiGraphics gui, Font font, Component label, int x, int y, int maxWidth) {
        // Shrink the label so it fits within maxWidth, never enlarge it
        float scale = Math.min(1.0F, (float) maxWidth / Math.max(1, font.m_92852_(label)));

        gui.m_280168_().m_85836_();
        gui.m_280168_().m_252880_(x, y, 0.0F);
        gui.m_280168_().m_85841_(scale, scale, 1.0F);

        gui.m_280614_(font, label, 0, 0, 0xFFFFFFFF, true);

        gui.m_280168_().m_85849_();
    }
}

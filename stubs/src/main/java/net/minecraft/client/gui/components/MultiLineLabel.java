// Stand-in for Minecraft 1.20.1: MultiLineLabel, only the members this mod uses.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class MultiLineLabel {
    private final Component text;
    private final int maxWidth;

    private MultiLineLabel(Component text, int maxWidth) {
        this.text = text;
        this.maxWidth = maxWidth;
    }

    public static MultiLineLabel m_94341_(Font font, Component text, int maxWidth) {
        return new MultiLineLabel(text, maxWidth);
    }

    public int m_6514_(GuiGraphics graphics, int x, int y, int lineHeight, int color) {
        // Returns y unchanged; Minecraft returns the y below the last drawn line.
        return y;
    }
}

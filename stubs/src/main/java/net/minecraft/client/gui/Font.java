// Stand-in for Minecraft 1.20.1: Font, only the members this mod uses.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public int m_92852_(Component text) {
        return 0;
    }

    public String m_92834_(String text, int maxWidth) {
        return text;
    }

    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        return List.of();
    }
}

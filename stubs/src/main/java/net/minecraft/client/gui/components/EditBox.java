// Stand-in for Minecraft 1.20.1: EditBox, only the members this mod uses.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private int cursorPos;
    private Component hint;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public String m_94155_() {
        return value;
    }

    public void m_94144_(String text) {
        // Applies no input filter, unlike Minecraft, which keeps the old value when its filter
        // rejects the text.
        this.value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        this.cursorPos = value.length();
        if (responder != null) {
            responder.accept(value);
        }
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) {
            m_94144_(value);
        }
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public void m_94208_(int position) {
        this.cursorPos = Math.max(0, Math.min(value.length(), position));
    }

    public void m_94120_() {
    }
}

// Stand-in for Minecraft 1.20.1: KeyMapping, only the members this mod uses.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final String name;
    private final InputConstants.Type type;
    private final int keyCode;
    private final String category;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.type = type;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    // A press of a key counts one click on every mapping bound to it.
    public static void click(int keyCode) {
        for (KeyMapping mapping : ALL) {
            // Only KEYSYM mappings match here, so a mapping bound by scancode never counts a click
            // or changes state; Minecraft looks the mapping up by its full input key.
            if (mapping.type == InputConstants.Type.KEYSYM && mapping.keyCode == keyCode) {
                mapping.clickCount++;
            }
        }
    }

    public static void set(int keyCode, boolean down) {
        for (KeyMapping mapping : ALL) {
            if (mapping.type == InputConstants.Type.KEYSYM && mapping.keyCode == keyCode) {
                mapping.m_7249_(down);
            }
        }
    }

    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public void m_7249_(boolean down) {
        this.isDown = down;
    }

    public boolean m_90832_(int keyCode, int scanCode) {
        return type == InputConstants.Type.KEYSYM ? keyCode == this.keyCode
                : type == InputConstants.Type.SCANCODE && scanCode == this.keyCode;
    }
}

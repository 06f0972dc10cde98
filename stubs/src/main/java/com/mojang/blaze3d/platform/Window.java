// Stand-in for Minecraft 1.20.1 (blaze3d): Window, only the members this mod uses.
package com.mojang.blaze3d.platform;

public class Window {
    private final long handle;
    private final int guiScaledWidth;
    private final int guiScaledHeight;

    public Window() {
        // A zero handle and fixed size, with no GLFW window behind it.
        this(0L, 427, 240);
    }

    public Window(long handle, int guiScaledWidth, int guiScaledHeight) {
        this.handle = handle;
        this.guiScaledWidth = guiScaledWidth;
        this.guiScaledHeight = guiScaledHeight;
    }

    public long m_85439_() {
        return handle;
    }

    public int m_85445_() {
        return guiScaledWidth;
    }

    public int m_85446_() {
        return guiScaledHeight;
    }
}

// Stand-in for Minecraft 1.20.1 (blaze3d): InputConstants, only the members this mod uses.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM,
        SCANCODE,
        MOUSE
    }
}

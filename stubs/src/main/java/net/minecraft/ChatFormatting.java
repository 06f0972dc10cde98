// Stand-in for Minecraft 1.20.1: ChatFormatting, only the members this mod uses.
package net.minecraft;

public enum ChatFormatting {
    AQUA,
    GRAY,
    GREEN,
    GOLD,
    LIGHT_PURPLE
}

// Stand-in for Minecraft 1.20.1: Font, only the members this mod uses.
package net.minecraft.client.gui;

public class Font {
}

// Stand-in for Minecraft 1.20.1: GuiGraphics, only the members this mod uses.
package net.minecraft.client.gui;

public interface GuiGraphics {
}

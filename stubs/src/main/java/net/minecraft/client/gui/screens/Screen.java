// Stand-in for Minecraft 1.20.1: Screen, only the members this mod uses.
package net.minecraft.client.gui.screens;

public class Screen {
}

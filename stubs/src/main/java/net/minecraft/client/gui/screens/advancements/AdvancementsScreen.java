// Stand-in for Minecraft 1.20.1: AdvancementsScreen, only the members this mod uses.
package net.minecraft.client.gui.screens.advancements;

public class AdvancementsScreen {
}

// Stand-in for Minecraft 1.20.1: AdvancementTab, only the members this mod uses.
package net.minecraft.client.gui.screens.advancements;

public class AdvancementTab {
}

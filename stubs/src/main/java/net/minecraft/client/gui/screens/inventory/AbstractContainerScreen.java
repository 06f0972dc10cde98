// Stand-in for Minecraft 1.20.1: AbstractContainerScreen, only the members this mod uses.
package net.minecraft.client.gui.screens.inventory;

public class AbstractContainerScreen<T> {
}

// Stand-in for Minecraft 1.20.1: CraftingContainer, only the members this mod uses.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public interface CraftingContainer extends Container {
}

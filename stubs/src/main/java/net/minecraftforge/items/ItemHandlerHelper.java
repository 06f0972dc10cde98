// Stand-in for Forge 47 (Minecraft 1.20.1): ItemHandlerHelper, only the members this mod uses.
package net.minecraftforge.items;

public class ItemHandlerHelper {
}

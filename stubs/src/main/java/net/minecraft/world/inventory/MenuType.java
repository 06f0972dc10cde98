// Stand-in for Minecraft 1.20.1: MenuType, only the members this mod uses.
package net.minecraft.world.inventory;

public class MenuType<T> {
}

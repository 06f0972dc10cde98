// Stand-in for Minecraft 1.20.1: Item, only the members this mod uses.
package net.minecraft.world.item;

public class Item {
    public static class Properties {
    }
}

// Stand-in for Minecraft 1.20.1: ArmorItem, only the members this mod uses.
package net.minecraft.world.item;

public class ArmorItem {
    public static class Type {
    }
}

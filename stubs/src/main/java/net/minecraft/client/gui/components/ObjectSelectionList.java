// Stand-in for Minecraft 1.20.1: ObjectSelectionList, only the members this mod uses.
package net.minecraft.client.gui.components;

public class ObjectSelectionList<T> {
    public static class Entry<T, U> {
    }
}

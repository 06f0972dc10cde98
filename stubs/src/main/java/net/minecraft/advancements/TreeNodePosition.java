// Stand-in for Minecraft 1.20.1: TreeNodePosition, only the members this mod uses.
package net.minecraft.advancements;

public class TreeNodePosition {
}

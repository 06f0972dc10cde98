// Stand-in for Minecraft 1.20.1: TreeNodePosition, only the members this mod uses.
package net.minecraft.advancements;

public class TreeNodePosition {
    /** Lays out the advancement tree under root; a mixin of the mod hooks its end. */
    public static void run(Advancement root) {
    }
}

// Stand-in for Minecraft 1.20.1: StructureSet, only the members this mod uses.
package net.minecraft.world.level.levelgen.structure;

public class StructureSet {
    public static class StructureSelectionEntry {
    }
}

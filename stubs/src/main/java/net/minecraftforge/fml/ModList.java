// Stand-in for Forge 47 (Minecraft 1.20.1): ModList, only the members this mod uses.
package net.minecraftforge.fml;

public class ModList {
}

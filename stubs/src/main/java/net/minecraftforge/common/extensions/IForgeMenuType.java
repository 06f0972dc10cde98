// Stand-in for Forge 47 (Minecraft 1.20.1): IForgeMenuType, only the members this mod uses.
package net.minecraftforge.common.extensions;

public class IForgeMenuType {
}

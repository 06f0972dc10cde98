// Stand-in for Minecraft 1.20.1: MenuProvider, only the members this mod uses.
package net.minecraft.world;

public interface MenuProvider {
}

// Stand-in for Forge 47 (Minecraft 1.20.1): ForgeRegistries, only the members this mod uses.
package net.minecraftforge.registries;

public class ForgeRegistries {
}

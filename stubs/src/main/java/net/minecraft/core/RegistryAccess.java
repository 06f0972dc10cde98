// Stand-in for Minecraft 1.20.1: RegistryAccess, only the members this mod uses.
package net.minecraft.core;

public class RegistryAccess {
}

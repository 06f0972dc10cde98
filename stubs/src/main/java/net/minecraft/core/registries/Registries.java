// Stand-in for Minecraft 1.20.1: Registries, only the members this mod uses.
package net.minecraft.core.registries;

public class Registries {
}

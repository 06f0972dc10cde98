// Stand-in for Minecraft 1.20.1: Minecraft, only the members this mod uses.
package net.minecraft.client;

public interface Minecraft {
}

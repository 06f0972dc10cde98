// Stand-in for Forge 47 (Minecraft 1.20.1): SimpleChannel, only the members this mod uses.
package net.minecraftforge.network.simple;

public class SimpleChannel {
}

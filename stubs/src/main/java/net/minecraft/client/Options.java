// Stand-in for Minecraft 1.20.1: Options, only the members this mod uses.
package net.minecraft.client;

public class Options {
}

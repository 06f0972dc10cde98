// Stand-in for Minecraft 1.20.1: Util, only the members this mod uses.
package net.minecraft;

public class Util {
}

// Stand-in for Forge 47 (Minecraft 1.20.1): ForgeMod, only the members this mod uses.
package net.minecraftforge.common;

public class ForgeMod {
}

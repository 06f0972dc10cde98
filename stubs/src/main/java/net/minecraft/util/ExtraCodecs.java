// Stand-in for Minecraft 1.20.1: ExtraCodecs, only the members this mod uses.
package net.minecraft.util;

public class ExtraCodecs {
}

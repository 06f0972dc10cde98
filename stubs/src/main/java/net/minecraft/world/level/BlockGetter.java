// Stand-in for Minecraft 1.20.1: BlockGetter, only the members this mod uses.
package net.minecraft.world.level;

public class BlockGetter {
}

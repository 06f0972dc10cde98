// Stand-in for Minecraft 1.20.1: EntityBlock, only the members this mod uses.
package net.minecraft.world.level.block;

public interface EntityBlock {
}

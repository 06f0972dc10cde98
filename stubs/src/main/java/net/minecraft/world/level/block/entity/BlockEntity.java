// Stand-in for Minecraft 1.20.1: BlockEntity, only the members this mod uses.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}

// Stand-in for Minecraft 1.20.1: BlockHitResult, only the members this mod uses.
package net.minecraft.world.phys;

public class BlockHitResult {
}

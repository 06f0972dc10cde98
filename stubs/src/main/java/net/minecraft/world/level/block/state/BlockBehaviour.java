// Stand-in for Minecraft 1.20.1: BlockBehaviour, only the members this mod uses.
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
    public static class Properties {
    }
}

// Stand-in for Minecraft 1.20.1: UseOnContext, only the members this mod uses.
package net.minecraft.world.item.context;

public class UseOnContext {
}

// Stand-in for Minecraft 1.20.1: InteractionResultHolder, only the members this mod uses.
package net.minecraft.world;

public class InteractionResultHolder<T> {
}

// Stand-in for Minecraft 1.20.1: SoundType, only the members this mod uses.
package net.minecraft.world.level.block;

public class SoundType {
}

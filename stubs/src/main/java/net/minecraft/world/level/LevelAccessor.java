// Stand-in for Minecraft 1.20.1: LevelAccessor, only the members this mod uses.
package net.minecraft.world.level;

public interface LevelAccessor extends BlockGetter {
}

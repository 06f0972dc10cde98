// Stand-in for Changed: LevelUtil, only the members this mod uses.
package net.ltxprogrammer.changed.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class LevelUtil {
    public static boolean isTouchingBlockCollision(Level level, BlockPos pos, BlockState state, Entity entity) {
        return false;
    }
}

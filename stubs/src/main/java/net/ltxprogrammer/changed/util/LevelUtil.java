// Stand-in for Changed: LevelUtil, only the members this mod uses.
package net.ltxprogrammer.changed.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class LevelUtil {
    /** True when the entity's box, grown by a hair, meets a box of the block's collision shape at pos. */
    public static boolean isTouchingBlockCollision(Level level, BlockPos pos, BlockState state, Entity entity) {
        AABB box = entity.m_20191_().m_82400_(1.0E-7);
        for (AABB part : state.m_60812_(level, pos).m_83299_())
            if (part.m_82338_(pos).m_82381_(box)) return true;
        return false;
    }
}

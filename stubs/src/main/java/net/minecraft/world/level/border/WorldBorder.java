// Stand-in for Minecraft 1.20.1: WorldBorder, only the members this mod uses.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public class WorldBorder {
    /**
     * Size and centre never change here, unlike the game's border, which can be moved and resized.
     */
    private double size = 5.9999968E7;
    private double centerX;
    private double centerZ;

    public boolean isWithinBounds(BlockPos pos) {
        double half = size / 2.0;
        return pos.m_123341_() + 1 > centerX - half && pos.m_123341_() < centerX + half
                && pos.m_123343_() + 1 > centerZ - half && pos.m_123343_() < centerZ + half;
    }

    public boolean m_61935_(AABB box) {
        double half = size / 2.0;
        return box.f_82291_ > centerX - half && box.f_82288_ < centerX + half
                && box.f_82293_ > centerZ - half && box.f_82290_ < centerZ + half;
    }
}

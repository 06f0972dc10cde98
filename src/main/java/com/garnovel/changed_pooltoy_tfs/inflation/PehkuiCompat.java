/*
 * Multiplies entity dimensions by Pehkui's bounding-box width and height scales when that mod is
 * loaded, and otherwise returns them unchanged.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraftforge.fml.ModList;

import virtuoel.pehkui.util.ScaleUtils;

public final class PehkuiCompat {
    private PehkuiCompat() {}

    public static EntityDimensions formDimensions(Entity entity, EntityDimensions dimensions) {
        return ModList.get().isLoaded("pehkui") ? Loaded.dimensions(entity, dimensions) : dimensions;
    }

    /**
     * Every reference to ScaleUtils lives in this nested class, so it is only loaded after the
     * isLoaded check passes.
     */
    private static final class Loaded {
        private static EntityDimensions dimensions(Entity entity, EntityDimensions dimensions) {
            float width = ScaleUtils.getBoundingBoxWidthScale(entity);
            float height = ScaleUtils.getBoundingBoxHeightScale(entity);
            return width == 1.0f && height == 1.0f ? dimensions : EntityDimensions.m_20395_(dimensions.f_20377_ * width, dimensions.f_20378_ * height);
        }
    }
}

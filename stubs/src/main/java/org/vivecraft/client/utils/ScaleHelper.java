// Stand-in for Vivecraft: ScaleHelper, only the members this mod uses.
package org.vivecraft.client.utils;

import net.minecraft.world.entity.LivingEntity;

public class ScaleHelper {
    public static float getEntityEyeHeightScale(LivingEntity entity, float partialTick) {
        return 1.0F;
    }

    public static float getEntityBbScale(LivingEntity entity, float partialTick) {
        return 1.0F;
    }
}

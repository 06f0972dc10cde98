// Stand-in for Pehkui: ScaleUtils, only the members this mod uses.
package virtuoel.pehkui.util;

import net.minecraft.world.entity.Entity;

public class ScaleUtils {
    public static float getBoundingBoxWidthScale(Entity entity) {
        return getTypedScale(entity, 1.0F);
    }

    public static float getBoundingBoxHeightScale(Entity entity) {
        return getTypedScale(entity, 1.0F);
    }

    /** The entity's scale; 1 when nothing scales it. */
    public static float getTypedScale(Entity entity, float tickDelta) {
        return 1.0F;
    }
}

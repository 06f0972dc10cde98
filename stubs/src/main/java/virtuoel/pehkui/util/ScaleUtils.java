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

    private static final java.util.Map<Entity, Float> SCALES = new java.util.WeakHashMap<>();

    /** The entity's scale; 1 when nothing scales it. */
    public static float getTypedScale(Entity entity, float tickDelta) {
        return SCALES.getOrDefault(entity, 1.0F);
    }

    /** Sets the entity's scale, as Pehkui's /scale set does. */
    public static void setScale(Entity entity, float scale) {
        SCALES.put(entity, scale);
    }
}

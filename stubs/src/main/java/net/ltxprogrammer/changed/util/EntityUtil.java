// Stand-in for Changed: EntityUtil, only the members this mod uses.
package net.ltxprogrammer.changed.util;

import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class EntityUtil {
    public static LivingEntity maybeGetOverlaying(LivingEntity entity) {
        if (entity instanceof Player player) {
            TransfurVariantInstance<?> instance = ProcessTransfur.getPlayerTransfurVariant(player);
            if (instance != null && instance.getChangedEntity() != null)
                return instance.getChangedEntity();
        }
        return entity;
    }
}

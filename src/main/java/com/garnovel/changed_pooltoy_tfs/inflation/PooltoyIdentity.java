/*
 * Finds the entity that gameplay logic should treat as the pooltoy: a ChangedEntity backed by a
 * player resolves to that player, and anything else resolves to itself.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.LivingEntity;

public final class PooltoyIdentity {
    private PooltoyIdentity() {}

    public static LivingEntity gameplayEntity(LivingEntity entity) {
        if (entity instanceof ChangedEntity changed && changed.getUnderlyingPlayer() != null) {
            return changed.getUnderlyingPlayer();
        }
        return entity;
    }
}

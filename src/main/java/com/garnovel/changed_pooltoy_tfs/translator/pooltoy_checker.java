/*
 * Decides whether a player or entity counts as a pooltoy by testing an entity type against the
 * POOLTOYS tag. Players are routed through their transfur variant, and player-controlled
 * ChangedEntities through their player.
 */
package com.garnovel.changed_pooltoy_tfs.translator;

import com.garnovel.changed_pooltoy_tfs.tags.modtags;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class pooltoy_checker {


    public static boolean isPooltoy(Player player) {
        // Player
        TransfurVariantInstance<?> instance = ProcessTransfur.getPlayerTransfurVariant(player);
        // A player without a transfur variant is never a pooltoy; otherwise the variant's parent
        // entity type is tested.
        if (instance == null) return false;
        return instance.getParent().getEntityType().m_204039_(modtags.EntityTypes.POOLTOYS);
    }

    public static boolean isPooltoy(Entity entity) {
        // ChangedEntity controlled by a player
        if (entity instanceof ChangedEntity changedEntity) {
            // A player-controlled ChangedEntity is judged by its player's variant rather than its
            // own type, so it gets the same answer as the Player overload.
            if (changedEntity.getUnderlyingPlayer() != null) {
                return isPooltoy(changedEntity.getUnderlyingPlayer());
            }
        }
        // Player
        if (entity instanceof Player player) return isPooltoy(player);
        // LivingEntity
        if (entity instanceof LivingEntity livingEntity) {
            return livingEntity.m_6095_().m_204039_(modtags.EntityTypes.POOLTOYS);
        }

        // Entities that are not living are never pooltoys.
        return false;
    }

    public static LivingEntity getPooltoyEntity(Player player) {
        if (!isPooltoy(player)) return null;
        return player;
    }
}

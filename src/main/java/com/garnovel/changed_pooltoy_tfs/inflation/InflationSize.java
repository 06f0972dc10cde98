/*
 * Works out inflation-driven sizes. scale() turns a 0–100 inflation level into a factor from 1.0
 * to 2.0 for pooltoys that are not wet. dimensions() applies that factor to a base shape, and
 * baseDimensions() chooses the base, using a transfur variant's shape while PoolTime is active.
 * collisionDimensions() shrinks the desired box by binary search when the full size would collide,
 * and refreshIfNeeded() chains all of these and asks for a refresh only when the live box differs
 * from the result.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public final class InflationSize {
    private InflationSize() {}

    public static float scale(Entity entity) {
        // A ChangedEntity standing in for a player reads that player's inflation, so both share
        // one scale.
        if (entity instanceof ChangedEntity changed && changed.getUnderlyingPlayer() != null) {
            entity = changed.getUnderlyingPlayer();
        }
        if (!(entity instanceof InflatableEntity inflatable)) return 1.0f;
        if (entity instanceof LivingEntity living && InflationContents.wet(living)) return 1.0f;
        int level = Mth.m_14045_(inflatable.changed_pooltoy$getInflation(), 0, 100);
        if (level == 0) return 1.0f;

        boolean active = entity instanceof Player player
                ? pooltoy_checker.isPooltoy(player)
                : pooltoy_checker.isPooltoy(entity);
        // A level of 40 gives 1.4 and a level of 100 gives 2.0; entities that are not pooltoys
        // stay at 1.0 whatever their level.
        return active ? 1.0f + level / 100.0f : 1.0f;
    }

    public static EntityDimensions dimensions(Entity entity, EntityDimensions base) {
        float scale = scale(entity);
        // Width and height both use the same factor, and the base object itself is returned when
        // nothing changes.
        return scale == 1.0f ? base : EntityDimensions.m_20395_(base.f_20377_ * scale, base.f_20378_ * scale);
    }

    public static EntityDimensions baseDimensions(Entity entity) {
        if (entity instanceof LivingEntity living && PoolTime.active(living)) {
            TransfurVariant<?> variant = TransfurVariant.getEntityVariant(PooltoyIdentity.gameplayEntity(living));
            if (variant != null) {
                EntityDimensions variantShape = variant.getEntityType().m_20680_();
                LivingEntity gameplayPlayer = PooltoyIdentity.gameplayEntity(living);
                if (gameplayPlayer instanceof Player transfurred) {
                    TransfurVariantInstance<?> instance = ProcessTransfur.getPlayerTransfurVariant(transfurred);
                    if (instance != null) variantShape = instance.getChangedEntity().m_6972_(Pose.STANDING);
                }
                // The first argument comes from the variant's height and the second from its
                // width, each with a floor: a 0.6 by 1.8 shape gives 1.62 and 0.36.
                return EntityDimensions.m_20395_(Math.max(1.4f, variantShape.f_20378_ * 0.9f), Math.max(0.35f, variantShape.f_20377_ * 0.6f));
            }
        }
        return entity.m_6972_(entity.m_20089_());
    }

    private static boolean fits(Entity entity, float width, float height) {
        // The tiny horizontal margin means a box that merely touches a wall does not count as
        // fitting.
        return entity.m_9236_().m_45756_(entity, EntityDimensions.m_20395_(width, height).m_20393_(entity.m_20182_()).m_82377_(0.00001, 0.0, 0.00001));
    }

    public static EntityDimensions collisionDimensions(Entity entity, EntityDimensions desired) {
        // Non-pooltoys, unscaled entities and entities whose desired box fits where they stand
        // keep the desired size unchanged.
        if (!pooltoy_checker.isPooltoy(entity) || scale(entity) == 1.0f || fits(entity, desired.f_20377_, desired.f_20378_)) return desired;
        AABB current = entity.m_20191_();
        // A box that already has the desired size and is clear without the margin is kept, so an
        // entity resting against a wall at full size is not shrunk back down.
        if (Math.abs(current.m_82362_() - desired.f_20377_) < 0.000001
                && Math.abs(current.m_82376_() - desired.f_20378_) < 0.000001
                && Math.abs(current.m_82385_() - desired.f_20377_) < 0.000001
                && entity.m_9236_().m_45756_(entity, desired.m_20393_(entity.m_20182_()))) return desired;
        EntityDimensions normal = baseDimensions(entity);
        float width = Math.min(desired.f_20377_, normal.f_20377_);
        float height = Math.min(desired.f_20378_, normal.f_20378_);
        // If even the clamped normal size is blocked, it is returned without searching.
        if (!fits(entity, width, height)) return EntityDimensions.m_20395_(width, height);

        float low = width;
        float high = desired.f_20377_;
        // Fourteen halvings narrow the range to about 1/16384 of its start. Width is searched
        // first at the clamped height, then height is searched at the width that was found.
        for (int i = 0; i < 14; ++i) {
            float mid = (low + high) * 0.5f;
            if (fits(entity, mid, height)) low = mid;
            else high = mid;
        }
        width = low;
        low = height;
        high = desired.f_20378_;
        for (int i = 0; i < 14; ++i) {
            float mid = (low + high) * 0.5f;
            if (fits(entity, width, mid)) low = mid;
            else high = mid;
        }
        return EntityDimensions.m_20395_(width, low);
    }

    public static void refreshIfNeeded(Entity entity) {
        // Runs the full chain and compares the result with the live box using a 0.00001 tolerance,
        // so m_6210_ is called only when the sizes really differ.
        EntityDimensions dimensions = collisionDimensions(entity, dimensions(entity, baseDimensions(entity)));
        AABB box = entity.m_20191_();
        if (Math.abs(box.m_82362_() - dimensions.f_20377_) > 0.00001
                || Math.abs(box.m_82376_() - dimensions.f_20378_) > 0.00001
                || Math.abs(box.m_82385_() - dimensions.f_20377_) > 0.00001) {
            entity.m_6210_();
        }
    }
}

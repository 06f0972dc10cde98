/*
 * Shared static hooks for pooltoy forms: finding a form's cached source entity, borrowing its
 * transfur colour, reshaping an attribute map, and adjusting motion each tick. original scans
 * ExpandedPooltoys.allEntries for the entry whose type equals the entity's, so every form passed
 * to it must belong to an entry. transfurColor builds on original, while attributes and tick stand
 * alone.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

/**
 * Shared runtime hooks for {@link ExpandedPooltoy}s.
 *
 * The source is recovered generically: the pooltoy entry whose entity type
 * matches the form is resolved back to its original type, and a cached
 * instance of that type is taken from {@link ChangedEntities}.
 */
public final class ExpandedPooltoyBehavior {

    private ExpandedPooltoyBehavior() {
    }

    /** The non-pooltoy entity this form descends from, resolved generically. */
    public static ChangedEntity original(ChangedEntity entity) {
        // The whole entry list is rebuilt and walked on every call. Remade entries come first, so
        // one of them wins over a registered entry of the same type. When nothing matches,
        // orElseThrow throws NoSuchElementException.
        ExpandedPooltoys.Entry<?> entry = ExpandedPooltoys.allEntries().stream()
                .filter(e -> e.type().get() == entity.m_6095_())
                .findFirst()
                .orElseThrow();
        return ChangedEntities.getCachedEntity(
                entity.m_9236_(), entry.originalType().get());
    }

    /** Transfur colour of the original race. */
    public static Color3 transfurColor(ChangedEntity entity, TransfurCause cause) {
        return original(entity).getTransfurColor(cause);
    }

    /**
     * Scales max health to 2/3 (at least 1), sets movement speed to 1.0 and swim
     * speed to 0.95; returns the new max health.
     */
    public static double attributes(AttributeMap map) {
        AttributeInstance health = map.m_22146_(Attributes.f_22276_);
        // Math.round gives a whole number before the floor of 1 applies: 20 becomes round(13.33) =
        // 13, 1 becomes round(0.67) = 1, and 0 is lifted to 1.
        health.m_22100_(Math.max(1.0, Math.round(health.m_22115_() * (2.0 / 3.0))));
        map.m_22146_(Attributes.f_22279_).m_22100_(1.0);
        map.m_22146_(ForgeMod.SWIM_SPEED.get()).m_22100_(0.95);
        return health.m_22115_();
    }

    public static void tick(ChangedEntity entity) {
        LivingEntity mob = entity.maybeGetUnderlying();
        Vec3 velocity = mob.m_20184_();
        if (mob.m_20072_()) {
            // Buoyancy scales with the remaining air.
            double airFraction = (double) mob.m_20146_() / Math.max(1, mob.m_6062_());
            velocity = velocity.m_82520_(0.0, airFraction * 0.06, 0.0);
        }
        mob.m_20334_(velocity.f_82479_,
                Mth.m_14008_(velocity.f_82480_, -0.5, 0.5),
                velocity.f_82481_);
        mob.m_183634_();
    }
}

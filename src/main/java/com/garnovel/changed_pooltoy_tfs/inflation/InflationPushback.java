/*
 * Slides a growing entity sideways out of collision boxes it would clip into as its inflated size
 * increases. Calling growing(), or tick() seeing the scale rise, opens a 40-tick window in that
 * entity's Growth record, which is kept in a weak, synchronized map. On each tick inside the
 * window, tick() builds candidate horizontal offsets from nearby obstacle edges, picks the
 * shortest offset that frees the full grown box, and moves a small step toward it. The window
 * closes when the box already fits, no escape exists, the scale shrinks, or the entity is noclip,
 * a passenger or unscaled.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import java.util.Collections;
import java.util.Map;
import java.util.TreeSet;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class InflationPushback {
    /**
     * Caps the movement per tick so the push stays gradual instead of snapping the entity away.
     */
    public static final double MAX_STEP = 0.045;
    private static final double GAP = 0.0001;
    /**
     * Weak keys let an entity's entry disappear once nothing else references it, so there is no
     * explicit removal step.
     */
    private static final Map<Entity, Growth> GROWTH = Collections.synchronizedMap(new WeakHashMap<>());

    private InflationPushback() {}

    private static final class Growth {
        float scale;
        int ticks;

        Growth(float scale) {
            this.scale = scale;
        }
    }

    public static void growing(Entity entity) {
        Growth growth = new Growth(InflationSize.scale(entity));
        growth.ticks = 40;
        GROWTH.put(entity, growth);
    }

    public static void tick(Entity entity) {
        // On the client, only a Player for which m_7578_ holds is processed; every other
        // client-side entity returns at once.
        if (entity.m_9236_().f_46443_ && !(entity instanceof Player player && player.m_7578_())) {
            return;
        }
        float scale = InflationSize.scale(entity);
        // The first time an entity is seen, its current scale is recorded without opening a
        // window, so an entity that is already inflated is not pushed until it grows further.
        Growth growth = GROWTH.computeIfAbsent(entity, ignored -> new Growth(scale));
        if (scale > growth.scale) {
            growth.ticks = 40;
        } else if (scale < growth.scale) {
            growth.ticks = 0;
        }
        growth.scale = scale;

        if (entity.f_19794_ || entity.m_20159_() || scale <= 1.0f) {
            growth.ticks = 0;
            return;
        }
        if (growth.ticks <= 0) {
            return;
        }
        growth.ticks--;

        EntityDimensions desired = InflationSize.dimensions(entity, InflationSize.baseDimensions(entity));
        // GAP widens the box slightly on x and z, so a block that only touches the desired box
        // still counts as blocking it.
        AABB full = desired.m_20393_(entity.m_20182_()).m_82377_(GAP, 0.0, GAP);
        if (entity.m_9236_().m_45756_(entity, full)) {
            growth.ticks = 0;
            return;
        }

        TreeSet<Double> xs = new TreeSet<>();
        TreeSet<Double> zs = new TreeSet<>();
        xs.add(0.0);
        zs.add(0.0);
        for (VoxelShape shape : entity.m_9236_().m_186434_(entity, full)) {
            for (AABB obstacle : shape.m_83299_()) {
                // Each obstacle adds the x shift that puts the box just past its near side and the
                // shift just past its far side, each padded by GAP; z is handled the same way. The
                // 0.0 entries let moves along a single axis be tried.
                xs.add(obstacle.f_82288_ - full.f_82291_ - GAP);
                xs.add(obstacle.f_82291_ - full.f_82288_ + GAP);
                zs.add(obstacle.f_82290_ - full.f_82293_ - GAP);
                zs.add(obstacle.f_82293_ - full.f_82290_ + GAP);
            }
        }
        Vec3 escape = null;
        // The starting bound, 2 × width², is the squared diagonal of a full-width shift on both
        // axes; any offset larger than one width on either axis is also skipped.
        double best = desired.f_20377_ * desired.f_20377_ * 2.0f;
        for (double x : xs) {
            for (double z : zs) {
                double distance = x * x + z * z;
                if (distance < 1.0e-10 || distance >= best || Math.abs(x) > desired.f_20377_ || Math.abs(z) > desired.f_20377_) {
                    continue;
                }
                // A candidate must leave the full grown box clear at the offset, and the current
                // box stretched toward the offset must be clear too, so the path there is open.
                if (entity.m_9236_().m_45756_(entity, full.m_82386_(x, 0.0, z))
                        && entity.m_9236_().m_45756_(entity, entity.m_20191_().m_82363_(x, 0.0, z))) {
                    escape = new Vec3(x, 0.0, z);
                    best = distance;
                }
            }
        }
        if (escape == null) {
            growth.ticks = 0;
            return;
        }
        double distance = Math.sqrt(best);
        // A 0.1 distance gives max(0.001, 0.025) = 0.025; a distance of 1 gives 0.25, which is
        // capped at MAX_STEP. Scaling the escape by step/distance keeps its direction.
        double step = Math.min(distance, Math.min(MAX_STEP, Math.max(0.001, distance * 0.25)));
        entity.m_6478_(MoverType.SELF, escape.m_82490_(step / distance));
        // After the move the grown size may now fit, so the bounding box is re-checked.
        InflationSize.refreshIfNeeded(entity);
    }
}

/*
 * Keeps a bounded queue of short-lived server gas clouds and applies each cloud's transfur mixture
 * to living entities nearby. add records a cloud at the source's outlet and exposes targets at
 * once. The server tick then drops expired clouds and re-exposes each remaining cloud whenever its
 * level's game time is a multiple of 10. expose filters targets by radius, cone, line of sight,
 * per-target cooldown and gas mask, then advances transfur progress toward a variant picked at
 * random from the mixture. Clouds are removed on expiry, level unload or server stop.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.ai.NonLatexAssimilationDecision;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.item.GasMaskItem;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Temporary server-side gas clouds. Non-burst clouds only reach targets in front of
 * the outlet; bursts pull targets toward the anchor. Each cloud periodically applies
 * its mixture to exposed targets until it expires.
 */
@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class GasClouds {
    /**
     * Ticks added to the level's game time to give a cloud's expiry.
     */
    public static final int LIFETIME = 100;

    /**
     * FIFO of live clouds; add caps it at 256 entries.
     */
    private static final ArrayDeque<Cloud> CLOUDS = new ArrayDeque<>();

    private GasClouds() {}

    public static void add(LivingEntity source, CompoundTag mixture, boolean burst) {
        // Calls from a client level create no cloud.
        if (!(source.m_9236_() instanceof ServerLevel level)) return;

        GasOutlet outlet = GasOutlet.of(source);
        // The anchor is the source's position and is used for radius and pulling; the origin and
        // look are the outlet, used for the cone and line-of-sight checks.
        Cloud cloud = new Cloud(level, source.m_20148_(), source.m_20182_(),
                outlet.position(), outlet.normal(),
                mixture.m_6426_(), burst, level.m_46467_() + LIFETIME, new HashMap<>());
        // When 256 clouds exist, the oldest is dropped to make room.
        if (CLOUDS.size() >= 256) CLOUDS.removeFirst();
        CLOUDS.addLast(cloud);
        // Exposing immediately means targets are hit on spawn instead of waiting up to 10 ticks
        // for the next tick pass.
        expose(cloud);
    }

    private static void expose(Cloud cloud) {
        // Bursts reach 6 blocks, while directed clouds reach 3.
        double radius = cloud.burst ? 6.0 : 3.0;
        AABB area = new AABB(cloud.anchor, cloud.anchor).m_82400_(radius);
        // Excludes dead entities, spectators, the cloud's owner, and any entity whose gameplay
        // entity is a different entity.
        List<LivingEntity> targets = cloud.level.m_6443_(LivingEntity.class, area,
                entity -> entity.m_6084_() && !entity.m_5833_()
                        && !entity.m_20148_().equals(cloud.owner)
                        && PooltoyIdentity.gameplayEntity(entity) == entity);

        for (LivingEntity target : targets) {
            // The query box is a cube, so its corners are trimmed here. For example, offset
            // (3,3,3) from a radius-6 anchor gives 27 ≤ 36 and passes, while (5,5,0) gives 50 > 36
            // and is skipped.
            if (target.m_20182_().m_82557_(cloud.anchor) > radius * radius) continue;
            // Players with this ability flag set are never affected.
            if (target instanceof Player player && player.m_150110_().f_35937_) continue;
            Vec3 toTarget = target.m_146892_().m_82546_(cloud.origin);
            // Directed clouds skip targets more than about 69.5° (dot below 0.35) off the outlet
            // direction. A target within about 0.32 blocks of the origin (length² ≤ 0.1) passes
            // regardless.
            if (!cloud.burst && toTarget.m_82556_() > 0.1
                    && toTarget.m_82541_().m_82526_(cloud.look) < 0.35) continue;
            // Any block collider between the outlet and the target's eyes blocks exposure; fluids
            // do not.
            if (cloud.level.m_45547_(new ClipContext(cloud.origin, target.m_146892_(),
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null)).m_6662_() != HitResult.Type.MISS) continue;

            // Pulling happens before the cooldown and mask checks, so masked or cooling-down
            // targets are still drawn in.
            if (cloud.burst) pullInside(cloud, target);
            long now = cloud.level.m_46467_();
            // A target not yet in the map defaults to Long.MIN_VALUE, so its first exposure always
            // passes this check.
            if (now < cloud.nextExposure.getOrDefault(target.m_20148_(), Long.MIN_VALUE)) continue;
            if (target.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof GasMaskItem) continue;

            // A failed pick, an unparsable id or an unregistered variant skips the target before
            // its cooldown is recorded, so it is tried again at the next exposure.
            String id = InflationContents.pick(cloud.mixture, cloud.level.f_46441_);
            if (id == null) continue;
            ResourceLocation key = ResourceLocation.m_135820_(id);
            if (key == null) continue;
            TransfurVariant<?> variant = ChangedRegistry.TRANSFUR_VARIANT.get().getValue(key);
            if (variant == null) continue;

            boolean first = !cloud.nextExposure.containsKey(target.m_20148_());
            // Each exposure puts this target on a 10-tick cooldown for this cloud only.
            cloud.nextExposure.put(target.m_20148_(), now + 10L);
            // A burst gives 20 progress on first contact and 2 afterwards; a directed cloud gives
            // 3, then 1. A directed cloud that lasts its full 100 ticks hits a target about ten
            // times: 3 + 1 + 1 + ….
            float progress = cloud.burst ? (first ? 20f : 2f) : first ? 3f : 1f;
            ProcessTransfur.progressTransfur(target,
                    NonLatexAssimilationDecision.fromBlockOrItem(variant, TransfurCause.FACE_HAZARD, progress, 1f));
            // The second pull is applied only if the target survived the progress step.
            if (cloud.burst && target.m_6084_()) pullInside(cloud, target);
        }
    }

    /**
     * Replaces horizontal velocity with a push toward the anchor and keeps vertical velocity.
     * Speed is 0.15 + 0.15·(1 − min(6,d)/6): 0.3 at the anchor, 0.225 at d=3 and 0.15 from d=6 on.
     * Within 0.25 blocks, horizontal motion is zeroed.
     */
    private static void pullInside(Cloud cloud, LivingEntity target) {
        Vec3 horizontal = cloud.anchor.m_82546_(target.m_20182_()).m_82542_(1, 0, 1);
        double distance = horizontal.m_82553_();
        Vec3 current = target.m_20184_();
        Vec3 inward = distance < 0.25 ? Vec3.f_82478_
                : horizontal.m_82490_((0.15 + 0.15 * (1.0 - Math.min(6.0, distance) / 6.0)) / distance);
        target.m_20334_(inward.f_82479_, current.f_82480_, inward.f_82481_);
        target.f_19864_ = true;
    }

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || CLOUDS.isEmpty()) return;
        // Expired clouds are removed before exposure, so a cloud never acts on or after its expiry
        // tick.
        CLOUDS.removeIf(cloud -> cloud.level.m_46467_() >= cloud.expires);
        List<Cloud> dueClouds = null;
        for (Cloud cloud : CLOUDS) {
            // Each cloud checks its own level's time, so clouds in different dimensions can fire
            // on different ticks.
            if (cloud.level.m_46467_() % 10L == 0L) {
                if (dueClouds == null) dueClouds = new ArrayList<>();
                dueClouds.add(cloud);
            }
        }
        if (dueClouds != null) {
            for (Cloud cloud : dueClouds) expose(cloud);
        }
    }

    @SubscribeEvent
    public static void stop(ServerStoppedEvent event) {
        CLOUDS.clear();
    }

    @SubscribeEvent
    public static void unload(LevelEvent.Unload event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        // Clouds hold a reference to their level, so all clouds of an unloading level are
        // discarded.
        CLOUDS.removeIf(cloud -> cloud.level == level);
    }

    /**
     * nextExposure is mutable and owned by its cloud; it maps target UUID to the earliest game
     * time of its next exposure.
     */
    private record Cloud(ServerLevel level, UUID owner, Vec3 anchor, Vec3 origin, Vec3 look,
                         CompoundTag mixture, boolean burst, long expires,
                         Map<UUID, Long> nextExposure) {}
}

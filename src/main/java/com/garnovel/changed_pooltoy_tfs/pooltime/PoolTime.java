/*
 * Puts a living entity into a steerable floating state and drives its movement while that state
 * lasts. setActive flips the flag held through PoolTimeUser after eligibility checks and resets
 * pose and input. Each server tick, advanceSteering turns the stored heading by the stored strafe
 * input. travel replaces normal movement with a heading-relative push, damping and a buoyancy or
 * gravity term. A weak map remembers the id list last sent for each player, so syncPassengers
 * sends a ClientboundSetPassengersPacket only when that list changes.
 */
package com.garnovel.changed_pooltoy_tfs.pooltime;

import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationContents;
import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundSetPassengersPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public final class PoolTime {
    /**
     * Membership in this entity-type tag is the sole type test used by eligibleType.
     */
    public static final TagKey<EntityType<?>> HUMANOIDS = TagKey.m_203882_(Registries.f_256939_,
            new ResourceLocation("changed_pooltoy_tfs", "pool_time_humanoids"));

    /**
     * Keys are held weakly, so an entry can lapse with its player; forgetPassengers also drops an
     * entry explicitly.
     */
    private static final Map<Player, List<Integer>> sentPassengers = new WeakHashMap<>();

    public static void syncPassengers(Player player) {
        // Returns at once for client-side players and for server players whose f_8906_ is null.
        if (!(player instanceof ServerPlayer serverPlayer) || serverPlayer.f_8906_ == null) return;
        List<Integer> ids = player.m_20197_().stream().map(Entity::m_19879_).toList();
        // put returns the previous list, or null on the first call, so a packet goes out the first
        // time and on any change: ids [12] then [12] sends once, while [12] then [] sends again.
        // The map is updated even when nothing is sent.
        if (!ids.equals(sentPassengers.put(player, ids))) serverPlayer.f_8906_.m_9829_(new ClientboundSetPassengersPacket(player));
    }

    public static void forgetPassengers(Player player) {
        sentPassengers.remove(player);
    }

    private PoolTime() {
    }

    public static boolean eligibleType(EntityType<?> type) {
        return type.m_204039_(HUMANOIDS);
    }

    public static boolean eligible(LivingEntity entity) {
        // All checks run against the gameplay entity returned here, not the entity passed in.
        entity = PooltoyIdentity.gameplayEntity(entity);
        var variant = TransfurVariant.getEntityVariant(entity);
        // Players qualify through the entity type of their TransfurVariant and need a non-null
        // variant. Other entities must be ChangedEntity instances whose own type is in the tag.
        // Both kinds must pass m_6084_ and fail m_5833_.
        return entity.m_6084_() && !entity.m_5833_() && (entity instanceof Player ? variant != null && eligibleType(variant.getEntityType()) : entity instanceof ChangedEntity && eligibleType(entity.m_6095_()));
    }

    public static boolean active(LivingEntity entity) {
        // Entities that don't implement PoolTimeUser count as inactive instead of failing.
        return PooltoyIdentity.gameplayEntity(entity) instanceof PoolTimeUser user && user.pooltime$isActive();
    }

    public static PoolTimeUser state(LivingEntity entity) {
        // Unlike active, this cast throws ClassCastException when the gameplay entity lacks
        // PoolTimeUser.
        return (PoolTimeUser) PooltoyIdentity.gameplayEntity(entity);
    }

    public static void setActive(LivingEntity entity, boolean value) {
        // Switching on needs eligibility and both m_20159_ and m_5803_ false; switching off skips
        // these checks.
        if (value && (!eligible(entity) || entity.m_20159_() || entity.m_5803_())) return;
        if (!(entity instanceof PoolTimeUser state)) return;
        // A request for the current state does nothing, so repeated calls never reset heading,
        // pose or input.
        if (state.pooltime$isActive() == value) return;
        // Activation seeds the heading from m_146908_ so steering starts from the current facing;
        // deactivation calls m_20153_ instead.
        if (!value) entity.m_20153_();
        else state.pooltime$heading(entity.m_146908_());
        // Input is cleared in both directions so a stale strafe or forward value never carries
        // over.
        state.pooltime$input(0, 0);
        state.pooltime$setActive(value);
        if (value) entity.m_20260_(false);
        // Players get a forced STANDING pose while active, and it is cleared with null when they
        // leave the state.
        if (entity instanceof Player human) human.setForcedPose(value ? Pose.STANDING : null);
        if (value) entity.m_20124_(Pose.STANDING);
        entity.m_20282_(false);
        entity.m_6858_(false);
        if (entity instanceof Player human) human.m_36321_();
        entity.m_6210_();
        if (entity instanceof Player human) syncPassengers(human);
    }

    public static float cleanInput(float value) {
        // Non-finite input becomes 0 and the rest is clamped to [-1, 1], so 2.5 gives 1 and -0.3
        // stays -0.3.
        return Float.isFinite(value) ? Mth.m_14036_(value, -1, 1) : 0;
    }

    public static Vec3 acceleration(float strafe, float forward, float heading, boolean water) {
        // Only forward drives the push; strafe turns the heading in steer instead. Full forward
        // gives 0.055 in water and 0.012 otherwise, along +Z before rotation.
        var movement = new Vec3(0, 0, cleanInput(forward)).m_82490_(water ? 0.055D : 0.012D);
        // The heading is in degrees, negated and converted to radians, so a heading of 90 rotates
        // by -π/2.
        return movement.m_82524_(-heading * ((float) Math.PI / 180F));
    }

    public static float steer(float heading, float strafe) {
        // Turns up to 3 degrees per call before Mth.m_14177_; heading 10 with strafe 1 gives 7.
        return Mth.m_14177_(heading - cleanInput(strafe) * 3F);
    }

    public static void advanceSteering(LivingEntity entity) {
        // Runs once per tick from the server-side handlers, so a held full strafe turns 3 degrees
        // each tick.
        var state = (PoolTimeUser) entity; state.pooltime$heading(steer(state.pooltime$heading(), state.pooltime$strafe()));
        lockBodyHeading(entity);
    }

    public static void lockBodyHeading(LivingEntity entity) {
        // Both body-angle fields copy the heading; clients call this every tick so the body keeps
        // following it.
        entity.f_20883_ = entity.f_20884_ = ((PoolTimeUser) entity).pooltime$heading();
    }

    public static void travel(LivingEntity entity, Vec3 input) {
        boolean water = entity.m_20069_();
        Vec3 old = entity.m_20184_();
        Vec3 accel = acceleration((float) input.f_82479_, (float) input.f_82481_, ((PoolTimeUser) entity).pooltime$heading(), water);
        // In water, 60% of the old vertical speed is kept and (m_204036_ - 0.22) * 0.08 is added,
        // clamped to [-0.025, 0.04], so 0.72 adds 0.04 and 0.22 adds 0. Out of water it is 0 when
        // m_20096_ is true, otherwise the old value minus 0.08.
        double vertical = water ? old.f_82480_ * 0.6D + Mth.m_14008_((entity.m_204036_(FluidTags.f_13131_) - 0.22D) * 0.08D, -0.025D, 0.04D) : entity.m_20096_() ? 0 : old.f_82480_ - 0.08D;
        // Wet contents replace the vertical term in water and scale the push by inflation in both
        // cases.
        if (InflationContents.wet(entity)) {
            if (water) vertical = InflationContents.sinkingVelocity(old.f_82480_, ((InflatableEntity) entity).changed_pooltoy$getInflation());
            accel = accel.m_82490_(InflationContents.waterMovementMultiplier(((InflatableEntity) entity).changed_pooltoy$getInflation()));
        }
        // Horizontal speed keeps 82% in water and 65% out, then adds the push: an old x of 0.1
        // plus 0.02 in water gives 0.102. Velocity is stored before m_6478_ moves the entity.
        Vec3 next = new Vec3(old.f_82479_ * (water ? 0.82D : 0.65D) + accel.f_82479_, vertical, old.f_82481_ * (water ? 0.82D : 0.65D) + accel.f_82481_); entity.m_20256_(next); entity.m_6478_(MoverType.SELF, next);
        // Clears the same two flags that setActive clears, after every move.
        entity.m_183634_(); entity.m_20282_(false); entity.m_6858_(false);
    }
}

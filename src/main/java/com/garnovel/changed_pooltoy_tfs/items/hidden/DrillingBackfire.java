/*
 * Applies a timed backfire effect to a player. While it lasts, each projectile the player fires,
 * and each qualifying hit they deal, has a 20 percent chance of striking the player instead.
 * afflict() stores an expiry game time in the player's persistent data, and active() compares it
 * with the current time. fired() handles projectiles as they join the world, reaching gun-mod
 * bullets through reflection, and tags each shot it has rolled for. rangedDamage() handles damage
 * not dealt by such a tagged entity, so no shot is rolled twice.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.mixin.SpinProjectileHitInvoker;
import com.mojang.logging.LogUtils;

import java.lang.reflect.Method;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class DrillingBackfire {
    /**
     * Persistent-data key holding the game time, in ticks, at which the effect ends.
     */
    static final String UNTIL = "changed_pooltoy_drilling_backfire";
    private static final float CHANCE = 0.20F;
    private static final String SHOT_CHECKED = "changed_pooltoy_backfire_checked";

    public static void afflict(ServerPlayer player) {
        // Sets the expiry 80 ticks after now. Calling it again restarts the window rather than
        // adding to it.
        player.getPersistentData().m_128356_(UNTIL, player.m_9236_().m_46467_() + 80L);
    }

    public static boolean active(ServerPlayer player) {
        // A missing key reads as 0, so a player who was never afflicted is inactive. A dead player
        // is always inactive.
        return player.m_6084_() && player.getPersistentData().m_128454_(UNTIL) > player.m_9236_().m_46467_();
    }

    /**
     * shooter is null when the owner cannot be read, and damage is null when there is no damage
     * getter. vectorDamage means the getter takes the shot's position as its argument.
     */
    private record GunAccess(Method shooter, Method damage, boolean vectorDamage) {}

    // Reflective accessors for projectiles of supported gun mods, resolved once per class
    private static final ClassValue<GunAccess> GUNS = new ClassValue<>() {
        @Override
        protected GunAccess computeValue(Class<?> type) {
            try {
                if (type.getName().startsWith("top.ribs.scguns.")) {
                    return new GunAccess(type.getMethod("getShooter"), type.getMethod("getDamage"), false);
                }
                if (type.getName().startsWith("com.tacz.guns.")) {
                    return new GunAccess(null, type.getMethod("getDamage", Vec3.class), true);
                }
            } catch (ReflectiveOperationException ignored) {}
            return new GunAccess(null, null, false);
        }
    };

    @SubscribeEvent
    public static void fired(EntityJoinLevelEvent event) {
        // Joins on the client and entities reloaded from saved chunks are skipped, so only shots
        // fired just now are rolled.
        if (event.getLevel().f_46443_ || event.loadedFromDisk()) return;
        Entity shot = event.getEntity();
        boolean knownGun = shot.getClass().getName().startsWith("com.tacz.guns.")
                || shot.getClass().getName().startsWith("top.ribs.scguns.");
        if (!(shot instanceof Projectile) && !knownGun) return;
        try {
            // access stays null for plain projectiles. Those get their owner through the
            // Projectile branch and never read access in the code below.
            GunAccess access = knownGun ? GUNS.get(shot.getClass()) : null;
            Entity owner = shot instanceof Projectile projectile ? projectile.m_19749_()
                    : access.shooter() == null ? null : (Entity) access.shooter().invoke(shot);
            if (!(owner instanceof ServerPlayer player) || !active(player)) return;
            // Steel balls return before they are tagged, so the damage they deal can still get its
            // own roll in rangedDamage().
            if (shot instanceof SteelBallProjectile) return;
            // The tag is set before the chance roll, so a shot that passes the roll is still
            // marked and rangedDamage() ignores its later hits.
            shot.getPersistentData().m_128379_(SHOT_CHECKED, true);
            // A random float in [0, 1) below 0.20 backfires. For example, 0.15 carries on here,
            // while 0.35 returns and lets the shot fly.
            if (player.m_217043_().m_188501_() >= CHANCE) return;

            // Gun bullets with a damage getter hurt the shooter for the bullet's own damage, with
            // the bullet as the direct source and no causing entity.
            if (knownGun && access.damage() != null) {
                float damage = ((Number) (access.vectorDamage()
                        ? access.damage().invoke(shot, shot.m_20182_())
                        : access.damage().invoke(shot))).floatValue();
                // NaN, infinite or negative damage from the gun mod is ignored, and the shot
                // continues normally.
                if (!Float.isFinite(damage) || damage < 0.0F) return;
                player.m_6469_(player.m_269291_().m_269390_(shot, null), damage);
            } else if (shot instanceof Projectile) {
                // Other projectiles are moved to the player's mid-height, lose their owner, and
                // then run their own hit logic against the player through the mixin invoker.
                shot.m_6034_(player.m_20185_(), player.m_20186_() + player.m_20206_() * 0.5, player.m_20189_());
                ((Projectile) shot).m_5602_(null);
                ((SpinProjectileHitInvoker) shot).pooltoy$hitSelf(new EntityHitResult(player));
            } else {
                // A gun entity that is not a Projectile and has no damage getter cannot be
                // redirected, so it is left as it is.
                return;
            }
            // The shot is discarded and its join is cancelled, so it never reaches its first
            // target.
            shot.m_146870_();
            event.setCanceled(true);
            if (knownGun) notifyGunBackfire(player);
        } catch (ReflectiveOperationException error) {
            LogUtils.getLogger().warn("Cannot redirect drilling-affected gun projectile {}",
                    shot.getClass().getName(), error);
        }
    }

    /**
     * Highest priority lets this listener cancel the attack before other listeners act on it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void rangedDamage(LivingAttackEvent event) {
        DamageSource source = event.getSource();
        // Only damage caused by an active player, dealt to some other entity and carrying the
        // checked damage-type tag, is considered.
        if (!(source.m_7639_() instanceof ServerPlayer player) || event.getEntity() == player
                || !active(player) || !source.m_269533_(DamageTypeTags.f_268524_)) return;
        Entity direct = source.m_7640_();
        // Entities already rolled in fired() are skipped, so they do not get a second roll.
        if (direct != null && direct.getPersistentData().m_128471_(SHOT_CHECKED)) return;
        if (player.m_217043_().m_188501_() >= CHANCE) return;
        event.setCanceled(true);
        // The player takes the same amount and damage type. The new source has no causing entity,
        // so when that damage raises its own attack event, the first check rejects it.
        player.m_6469_(new DamageSource(source.m_269150_(), source.m_7640_(), null), event.getAmount());
        // The backfire message is shown only when there is no direct entity, or the player is the
        // direct entity, and a gun-like item is held in either hand.
        if ((direct == null || direct == player) && (gunItem(player.m_21205_()) || gunItem(player.m_21206_()))) {
            notifyGunBackfire(player);
        }
    }

    private static boolean gunItem(ItemStack stack) {
        // Walks the item's class and each superclass, and matches any simple name that contains
        // "gun" in any case. For example, a class named RifleGunItem matches.
        for (Class<?> type = stack.m_41720_().getClass(); type != null; type = type.getSuperclass()) {
            if (type.getSimpleName().toLowerCase(Locale.ROOT).contains("gun")) return true;
        }
        return false;
    }

    private static void notifyGunBackfire(ServerPlayer player) {
        // true shows the message in the action bar instead of chat.
        player.m_5661_(Component.m_237115_("message.changed_pooltoy_tfs.spin_backfire"), true);
    }

    private DrillingBackfire() {}
}

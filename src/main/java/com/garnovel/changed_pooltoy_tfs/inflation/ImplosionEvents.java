/*
 * Drives the implosion on the server. A player tick handler inflates an armed pooltoy by one every
 * other tick while the ACTIVE flag is set, and onDeath turns the final inflation into a scaled
 * crater, sound, particles, and radial damage with knockback. Two persistent-data flags are
 * shared: ACTIVE marks an implosion in progress, and DETONATED stops onDeath from running twice.
 * Cloning carries the armed state over, clears DETONATED, and keeps ACTIVE only when the clone did
 * not come from death.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.items.ModGameRules;
import com.garnovel.changed_pooltoy_tfs.items.PooltoyDamageTypes;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class ImplosionEvents {
    /**
     * Public because ImplodeAbility sets and checks the same key.
     */
    public static final String ACTIVE = "PooltoyImploding";
    private static final String DETONATED = "PooltoyDetonated";

    /**
     * Refreshes the pill ability only when the player's current transfur variant implements
     * PillAbilityAccess; otherwise does nothing.
     */
    public static void refreshAbilities(Player player) {
        var variant = ProcessTransfur.getPlayerTransfurVariant(player);
        if (variant instanceof PillAbilityAccess access) {
            access.changed_pooltoy$refreshPillAbility();
        }
    }

    public static boolean armed(LivingEntity entity) {
        return entity instanceof ExplosivePooltoy explosive && explosive.changed_pooltoy$isExplosive();
    }

    /**
     * self picks IMPLODE, otherwise IMPLOSION. The type is looked up in the level's damage type
     * registry, and source is attached as the causing entity.
     */
    public static DamageSource damage(LivingEntity source, boolean self) {
        return new DamageSource(source.m_9236_().m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(self ? PooltoyDamageTypes.IMPLODE : PooltoyDamageTypes.IMPLOSION), source);
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Acts once per tick, at the END phase, on the server, and only for living players.
        if (event.phase != TickEvent.Phase.END || player.m_9236_().f_46443_ || !player.m_6084_()) {
            return;
        }
        // A player who is no longer a pooltoy loses both flags and the armed state, so a later
        // pooltoy form starts unarmed and idle.
        if (!pooltoy_checker.isPooltoy(player)) {
            player.getPersistentData().m_128473_(ACTIVE);
            player.getPersistentData().m_128473_(DETONATED);
            if (armed(player) && player instanceof ExplosivePooltoy explosive) {
                explosive.changed_pooltoy$setExplosive(false);
            }
            return;
        }
        // Inflation rises by one only on even tick counts; at 20 ticks per second that is 10 per
        // second.
        if (armed(player) && player.getPersistentData().m_128471_(ACTIVE) && player.f_19797_ % 2 == 0
                && player instanceof InflatableEntity inflatable) {
            inflatable.changed_pooltoy$setInflation(inflatable.changed_pooltoy$getInflation() + 1);
            // Stats are refreshed after each step so they follow the new inflation before the pop
            // check.
            InflatablePooltoy.updatePooltoyStats(player);
            if (inflatable.changed_pooltoy$getInflation() >= InflatablePooltoy.POP_AT) {
                InflatablePooltoy.popEntity(player);
            }
        }
    }

    public static void onDeath(LivingEntity source, int inflation) {
        // DETONATED limits the blast to once, until a clone or leaving pooltoy form clears it.
        if (source.getPersistentData().m_128471_(DETONATED)) {
            return;
        }
        // The flag is set and ACTIVE cleared before the armed and gamerule checks, so even an
        // unarmed or disabled death ends the implosion.
        source.getPersistentData().m_128379_(DETONATED, true);
        source.getPersistentData().m_128473_(ACTIVE);
        if (source instanceof Player player) {
            // Aggiorna le abilita' della variante del player.
            refreshAbilities(player);
        }
        if (!armed(source) || !(source.m_9236_() instanceof ServerLevel level)
                || !level.m_46469_().m_46207_(ModGameRules.POOLTOY_EXPLOSIONS)) {
            return;
        }
        // Inflation is clamped to 0..100 and scaled to a fraction; inflation 50 gives fraction
        // 0.5, a damage radius of 6 blocks and a crater radius of 8.
        float fraction = Math.max(0, Math.min(100, inflation)) / 100.0F;
        double radius = 12.0 * fraction;
        createCrater(source, fraction);
        level.m_5594_(null, source.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 4.0F, 0.7F);
        // The particle count is 12 times fraction but at least 1, and the spread on each axis is a
        // third of the radius.
        level.m_8767_(ParticleTypes.f_123812_, source.m_20185_(), source.m_20186_() + 1.0, source.m_20189_(),
                Math.max(1, (int) (12.0F * fraction)), radius / 3.0, radius / 3.0, radius / 3.0, 0.0);
        // At zero inflation only the sound and one particle happen; createCrater also returns
        // early on fraction 0.
        if (radius <= 0.0) {
            return;
        }
        // Targets are living, non-spectator entities other than the source, found in the bounding
        // box grown by radius, and only those that are their own gameplay entity.
        for (var target : level.m_6443_(LivingEntity.class, source.m_20191_()
                .m_82400_(radius), entity -> entity != source && entity.m_6084_()
                && !entity.m_5833_()
                && PooltoyIdentity.gameplayEntity(entity) == entity)) {
            // Box corners lie beyond the radius, so the true distance is checked again.
            double distance = source.m_20270_(target);
            if (distance > radius) {
                continue;
            }
            // A piena carica, il danno entro 4 blocchi e' letale.
            float amount = inflation >= 100 && distance <= 4.0
                    ? Float.MAX_VALUE
                    : (float) (80.0F * fraction * (1.0 - distance / radius));
            // Damage falls linearly from 80 times fraction at the center to 0 at the edge. With
            // fraction 0.5, radius 6 and distance 3, that gives 80 × 0.5 × 0.5 = 20. At inflation
            // 100 within 4 blocks, Float.MAX_VALUE is used instead.
            target.m_6469_(damage(source, false), amount);
            // Survivors are knocked away from the source with strength 2.4 times fraction, scaled
            // by closeness, and marked so the new velocity reaches the client.
            if (target.m_6084_()) {
                target.m_147240_(2.4 * fraction * (1.0 - distance / radius),
                        source.m_20185_() - target.m_20185_(), source.m_20189_() - target.m_20189_());
                target.f_19864_ = true;
            }
        }
    }

    /**
     * Builds a fireless Explosion of radius 16 times fraction and fills its block list itself with
     * a sphere, then finalizes it without particles.
     */
    private static void createCrater(LivingEntity source, float fraction) {
        if (fraction <= 0F || !(source.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        float radius = 16.0F * fraction;
        var explosion = new Explosion(level, source, source.m_20185_(), source.m_20186_(), source.m_20189_(), radius,
                false, Explosion.BlockInteraction.DESTROY_WITH_DECAY);
        // A cancelled Forge explosion-start event stops the crater entirely.
        if (ForgeEventFactory.onExplosionStart(level, explosion)) {
            return;
        }
        var center = source.m_20183_();
        // Scans a cube of half-side ceil(radius); radius 8 scans 17×17×17 positions and keeps
        // those within radius squared of the center.
        int extent = (int) Math.ceil(radius);
        for (var pos : BlockPos.m_121940_(center.m_7918_(-extent, -extent, -extent),
                center.m_7918_(extent, extent, extent))) {
            // Skips positions outside the level's build height.
            if (!level.m_151570_(pos) && !(pos.m_123331_(center) > radius * radius)) {
                var state = level.m_8055_(pos);
                // Keeps only non-air, breakable blocks (destroy speed not negative) whose
                // explosion resistance is below 1200.
                if (!state.m_60795_() && state.m_60800_(level, pos) >= 0.0F
                        && state.m_60734_().m_7325_() < 1200.0F) {
                    // An immutable copy is needed because the position iterator reuses one mutable
                    // position.
                    explosion.m_46081_().add(pos.m_7949_());
                }
            }
        }
        explosion.m_46075_(false);
    }

    @SubscribeEvent
    public static void clonePlayer(PlayerEvent.Clone event) {
        // The armed state carries over in both death clones and non-death clones.
        if (event.getOriginal() instanceof ExplosivePooltoy old && event.getEntity() instanceof ExplosivePooltoy next) {
            next.changed_pooltoy$setExplosive(old.changed_pooltoy$isExplosive());
        }
        event.getEntity().getPersistentData().m_128473_(DETONATED);
        // ACTIVE is copied only for non-death clones; after a death it is cleared.
        if (!event.isWasDeath()) {
            event.getEntity().getPersistentData().m_128379_(ACTIVE,
                    event.getOriginal().getPersistentData().m_128471_(ACTIVE));
        } else {
            event.getEntity().getPersistentData().m_128473_(ACTIVE);
        }
    }
}

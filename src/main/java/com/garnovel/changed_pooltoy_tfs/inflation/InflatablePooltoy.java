/*
 * Applies the effects of inflation to the gameplay entity. Popping plays a sound, spawns particles
 * and kills the entity. updatePooltoyStats turns the inflation level into four additive attribute
 * modifiers keyed by fixed UUIDs. It returns early when all four already match, so repeated calls
 * only rewrite attributes after a change. clearStats strips all four from a player.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.ModSounds;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBossProtection;
import com.garnovel.changed_pooltoy_tfs.items.PooltoyDamageSources;
import com.garnovel.changed_pooltoy_tfs.items.PooltoyPopDeath;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

public class InflatablePooltoy {
    /**
     * These UUIDs must stay stable so lookups and removals find modifiers added earlier.
     */
    private static final UUID HEALTH_MODIFIER = UUID.fromString("8c3d7a24-0dc4-4f55-9b72-f77d5f3a8d41");
    private static final UUID SPEED_MODIFIER = UUID.fromString("d5c38b5d-b82d-49bc-bb4f-9b5e0d0e6ef8");
    private static final UUID BLOCK_REACH_MODIFIER = UUID.fromString("0b2f1c49-6b2e-4db7-9d8b-6d95d2d7a111");
    private static final UUID ENTITY_REACH_MODIFIER = UUID.fromString("9c44c61d-5b1e-4e4d-98e0-6d66d7b2f222");
    public static final int POP_AT = 100;

    public static void popEntity(LivingEntity entity) {
        // Every check and effect below targets the gameplay entity, not the entity passed in.
        entity = PooltoyIdentity.gameplayEntity(entity);
        // Protected or overfill-safe entities are left untouched, with no sound or particles.
        if (QueenBossProtection.isProtected(entity) || InflationContents.safeFromOverfill(entity)) return;
        Level level = entity.m_9236_();
        // A null player means no one is excluded from hearing the sound.
        level.m_5594_(null, entity.m_20183_(), ModSounds.POOLTOY_POP.get(), SoundSource.PLAYERS, 1.5f, 1.0f);
        // Particles are only sent from the server: five of them at mid-height with 0.25 spread.
        if (level instanceof ServerLevel s) {
            s.m_8767_(ParticleTypes.f_123813_,
                    entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5, entity.m_20189_(),
                    5, 0.25, 0.25, 0.25, 0.0);
        }
        PooltoyPopDeath.kill(entity, PooltoyDamageSources.pop(level));
    }

    /**
     * Health, speed, block reach and entity reach modifiers scale with inflation.
     * Protected or wet entities count as uninflated.
     */
    public static void updatePooltoyStats(LivingEntity entity) {
        entity = PooltoyIdentity.gameplayEntity(entity);
        if (!(entity instanceof InflatableEntity inflatable)) return;

        // Protected or wet entities are treated as inflation 0, which removes all four modifiers.
        int inflation = QueenBossProtection.isProtected(entity) || InflationContents.wet(entity)
                ? 0 : inflatable.changed_pooltoy$getInflation();
        // Fast path if every modifier already matches. For example, inflation 50 expects +13
        // health, +0.05 speed and +1.25 to each reach.
        if (matches(entity.m_21051_(Attributes.f_22276_), HEALTH_MODIFIER, inflation * 0.26)
                && matches(entity.m_21051_(Attributes.f_22279_), SPEED_MODIFIER,
                InflationContents.wet(entity) ? 0 : inflation * 0.001)
                && matches(entity.m_21051_(ForgeMod.BLOCK_REACH.get()), BLOCK_REACH_MODIFIER,
                inflation * 0.025)
                && matches(entity.m_21051_(ForgeMod.ENTITY_REACH.get()), ENTITY_REACH_MODIFIER,
                inflation * 0.025)) {
            // Health is still clamped, in case max health dropped for another reason.
            if (entity.m_21223_() > entity.m_21233_()) entity.m_21153_(entity.m_21233_());
            return;
        }

        AttributeInstance max_health = entity.m_21051_(Attributes.f_22276_);
        if (max_health != null) {
            AttributeModifier old = max_health.m_22111_(HEALTH_MODIFIER);
            // Any existing modifier with this UUID is removed first, because the instance does not
            // accept a second one with the same id.
            if (old != null) max_health.m_22120_(HEALTH_MODIFIER);

            double bonus_health = inflation * 0.26;
            // At zero inflation no modifier is added, which is what matches expects.
            if (bonus_health > 0) {
                max_health.m_22125_(new AttributeModifier(
                        HEALTH_MODIFIER,
                        "Pooltoy Inflation Health",
                        bonus_health,
                        AttributeModifier.Operation.ADDITION
                ));
            }
            // Clamps current health when max health has shrunk, for example after deflating from
            // 50 to 0 drops max health by 13.
            if (entity.m_21223_() > entity.m_21233_()) entity.m_21153_(entity.m_21233_());
        }

        AttributeInstance speed = entity.m_21051_(Attributes.f_22279_);
        if (speed != null) {
            AttributeModifier old = speed.m_22111_(SPEED_MODIFIER);
            if (old != null) speed.m_22120_(SPEED_MODIFIER);

            double bonus_speed = InflationContents.wet(entity) ? 0.0 : inflation * 0.001;
            if (bonus_speed > 0) {
                speed.m_22125_(new AttributeModifier(
                        SPEED_MODIFIER,
                        "Pooltoy Inflation Speed",
                        bonus_speed,
                        AttributeModifier.Operation.ADDITION
                ));
            }
        }

        AttributeInstance block_reach = entity.m_21051_(ForgeMod.BLOCK_REACH.get());
        if (block_reach != null) {
            AttributeModifier old = block_reach.m_22111_(BLOCK_REACH_MODIFIER);
            if (old != null) block_reach.m_22120_(BLOCK_REACH_MODIFIER);
            double bonus = inflation * 0.025;
            if (bonus > 0) block_reach.m_22125_(new AttributeModifier(BLOCK_REACH_MODIFIER,
                    "Pooltoy Inflation Reach", bonus, AttributeModifier.Operation.ADDITION));
        }
        AttributeInstance entity_reach = entity.m_21051_(ForgeMod.ENTITY_REACH.get());
        if (entity_reach != null) {
            AttributeModifier old = entity_reach.m_22111_(ENTITY_REACH_MODIFIER);
            if (old != null) entity_reach.m_22120_(ENTITY_REACH_MODIFIER);
            double bonus = inflation * 0.025;
            if (bonus > 0) entity_reach.m_22125_(new AttributeModifier(ENTITY_REACH_MODIFIER,
                    "Pooltoy Inflation Attack Reach", bonus, AttributeModifier.Operation.ADDITION));
        }
    }

    /**
     * A missing attribute counts as matching, since there is nothing to update. Zero or negative
     * amounts require no modifier; otherwise the modifier must exist with exactly that amount and
     * the ADDITION operation.
     */
    private static boolean matches(AttributeInstance attribute, UUID id, double amount) {
        if (attribute == null) return true;
        AttributeModifier modifier = attribute.m_22111_(id);
        return amount <= 0 ? modifier == null
                : modifier != null && modifier.m_22218_() == amount
                && modifier.m_22217_() == AttributeModifier.Operation.ADDITION;
    }

    /**
     * Only removes the modifiers; current health is not clamped here.
     */
    public static void clearStats(Player player) {
        removeModifier(player.m_21051_(Attributes.f_22276_), HEALTH_MODIFIER);
        removeModifier(player.m_21051_(Attributes.f_22279_), SPEED_MODIFIER);
        removeModifier(player.m_21051_(ForgeMod.BLOCK_REACH.get()), BLOCK_REACH_MODIFIER);
        removeModifier(player.m_21051_(ForgeMod.ENTITY_REACH.get()), ENTITY_REACH_MODIFIER);
    }

    private static void removeModifier(AttributeInstance attrib, UUID uuid) {
        if (attrib == null) return;
        AttributeModifier modifier = attrib.m_22111_(uuid);
        if (modifier != null) attrib.m_22120_(uuid);
    }
}

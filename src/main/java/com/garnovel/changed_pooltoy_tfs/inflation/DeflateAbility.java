/*
 * Toggle ability that slowly lets inflation out of a pooltoy. The on/off flag and the level time
 * of the next drain live in the entity's persistent data. startUsing and setActive only flip the
 * flag and schedule, while the LivingTickEvent handler drains every INTERVAL ticks where f_46443_
 * is false. The flags are cleared when inflation reaches zero, when the entity stops being a live
 * inflatable pooltoy, or when the ability is removed.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.ModSounds;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import java.util.Collection;
import java.util.Collections;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.SimpleAbility;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public class DeflateAbility extends SimpleAbility {
    private static final String ACTIVE = "changed_pooltoy_tfs:deflate_active";
    /**
     * Holds an absolute level time from m_46467_(), not a countdown. Draining waits until the
     * current time reaches it.
     */
    private static final String NEXT_TICK = "changed_pooltoy_tfs:deflate_next_tick";
    private static final int INTERVAL = 15;

    public static boolean active(LivingEntity entity) {
        return entity.getPersistentData().m_128471_(ACTIVE);
    }

    public static void setActive(LivingEntity entity, boolean active) {
        // Does nothing on the f_46443_ side or when the state already matches, so the valve sound
        // plays only on a real change.
        if (entity.m_9236_().f_46443_ || active(entity) == active)
            return;
        entity.getPersistentData().m_128379_(ACTIVE, active);
        if (active)
            entity.getPersistentData().m_128356_(NEXT_TICK, entity.m_9236_().m_46467_() + INTERVAL);
        else
            clearToggle(entity);
        entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.VALVE_TOGGLE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    @Override
    public boolean canUse(IAbstractChangedEntity entity) {
        LivingEntity target = PooltoyIdentity.gameplayEntity(entity.getEntity());
        return target.m_6084_() && target instanceof InflatableEntity && pooltoy_checker.isPooltoy(target);
    }

    @Override
    public void startUsing(IAbstractChangedEntity entity) {
        LivingEntity target = PooltoyIdentity.gameplayEntity(entity.getEntity());
        if (target.m_9236_().f_46443_ || !canUse(entity))
            return;
        CompoundTag tag = target.getPersistentData();
        // Flips the flag on each use. Turning off keeps ACTIVE stored as false and removes only
        // NEXT_TICK, whereas setActive removes both keys.
        boolean active = !tag.m_128471_(ACTIVE);
        tag.m_128379_(ACTIVE, active);
        if (active)
            tag.m_128356_(NEXT_TICK, target.m_9236_().m_46467_() + INTERVAL);
        else
            tag.m_128473_(NEXT_TICK);
        target.m_9236_().m_5594_(null, target.m_20183_(), ModSounds.VALVE_TOGGLE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity target = event.getEntity();
        if (target.m_9236_().f_46443_)
            return;
        CompoundTag tag = target.getPersistentData();
        if (!tag.m_128471_(ACTIVE))
            return;
        // Only the gameplay entity itself drains. An entity that maps to a different one keeps its
        // flag but is skipped here.
        if (PooltoyIdentity.gameplayEntity(target) != target)
            return;
        // A holder that is dead, not inflatable or not a pooltoy loses the toggle without the
        // valve sound.
        if (!target.m_6084_() || !(target instanceof InflatableEntity inflatable) || !pooltoy_checker.isPooltoy(target)) {
            clearToggle(target);
            return;
        }

        int current = inflatable.changed_pooltoy$getInflation();
        if (current <= 0) {
            finishDeflating(target);
            return;
        }

        long time = target.m_9236_().m_46467_();
        if (time < tag.m_128454_(NEXT_TICK))
            return;

        // Water drains faster than air
        int drain = InflationContents.medium(target).equals("oxygenated_water") ? 5 : 1;
        // Example: in oxygenated_water a level of 7 drops to 2, then clamps to 0 and finishes.
        // With air, a level of 3 takes three steps.
        int deflated = Math.max(0, current - drain);
        inflatable.changed_pooltoy$setInflation(deflated);
        InflatablePooltoy.updatePooltoyStats(target);
        // Scheduled from the current time, so a late tick does not trigger extra drains to catch
        // up.
        tag.m_128356_(NEXT_TICK, time + INTERVAL);
        target.m_9236_().m_5594_(null, target.m_20183_(), ModSounds.POOLTOY_DEFLATE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        if (deflated == 0)
            finishDeflating(target);
    }

    private static void finishDeflating(LivingEntity target) {
        clearToggle(target);
        target.m_9236_().m_5594_(null, target.m_20183_(), ModSounds.VALVE_TOGGLE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    private static void clearToggle(LivingEntity target) {
        target.getPersistentData().m_128473_(ACTIVE);
        target.getPersistentData().m_128473_(NEXT_TICK);
    }

    @Override
    public void onRemove(IAbstractChangedEntity entity) {
        LivingEntity target = PooltoyIdentity.gameplayEntity(entity.getEntity());
        if (!target.m_9236_().f_46443_)
            clearToggle(target);
        super.onRemove(entity);
    }

    @Override
    public AbstractAbility.UseType getUseType(IAbstractChangedEntity entity) {
        // With INSTANT use and no cooldown, each activation toggles the valve at once.
        return AbstractAbility.UseType.INSTANT;
    }

    @Override
    public int getCoolDown(IAbstractChangedEntity entity) {
        return 0;
    }

    private static final Collection<Component> DESCRIPTION = Collections.singleton(
            Component.m_237115_("ability.changed_pooltoy_tfs.deflate.desc")
    );

    @Override
    public Collection<Component> getAbilityDescription(IAbstractChangedEntity entity) {
        return DESCRIPTION;
    }
}

/*
 * Exposes the floating state as an instant ability with a cooldown of 10. canUse tests the
 * gameplay entity. startUsing toggles the state on the server, and onRemove forces it off.
 */
package com.garnovel.changed_pooltoy_tfs.pooltime;

import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;

import java.util.Collection;
import java.util.List;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.SimpleAbility;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class PoolTimeAbility extends SimpleAbility {
    /**
     * m_20159_ is tolerated only while already active, so an active entity can always toggle off;
     * m_5803_ blocks both directions.
     */
    @Override public boolean canUse(IAbstractChangedEntity entity) { LivingEntity gameplay = PooltoyIdentity.gameplayEntity(entity.getEntity()); return PoolTime.eligible(gameplay) && (!gameplay.m_20159_() || PoolTime.active(gameplay)) && !gameplay.m_5803_(); }
    /**
     * Server and players only; canUse is checked again here before the state flips to its
     * opposite.
     */
    @Override public void startUsing(IAbstractChangedEntity entity) { if (PooltoyIdentity.gameplayEntity(entity.getEntity()) instanceof Player player && !player.m_9236_().f_46443_ && canUse(entity)) PoolTime.setActive(player, !PoolTime.active(player)); }
    /**
     * The state is forced off before super runs, so removing the ability never leaves it on.
     */
    @Override public void onRemove(IAbstractChangedEntity entity) { if (PooltoyIdentity.gameplayEntity(entity.getEntity()) instanceof Player player && !player.m_9236_().f_46443_) PoolTime.setActive(player, false); super.onRemove(entity); }
    @Override public AbstractAbility.UseType getUseType(IAbstractChangedEntity entity) { return AbstractAbility.UseType.INSTANT; }
    @Override public int getCoolDown(IAbstractChangedEntity entity) { return 10; }
    @Override public Collection<Component> getAbilityDescription(IAbstractChangedEntity entity) { return List.of(Component.m_237115_("ability.changed_pooltoy_tfs.pool_time.desc")); }
}

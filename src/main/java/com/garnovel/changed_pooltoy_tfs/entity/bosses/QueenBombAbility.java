/*
 * A single instant ability that sets off the Queen's pending bomb in a fixed order: a dropped fake
 * item first, then a marked block, otherwise it marks the last target through BombManager. A
 * 240-tick ready time in persistent data gates use on the server, and removing the ability clears
 * bomb marks and the block mark.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;

import java.util.Collection;
import java.util.List;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.SimpleAbility;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public final class QueenBombAbility extends SimpleAbility {
    @Override
    public boolean canUse(IAbstractChangedEntity entity) {
        LivingEntity self = PooltoyIdentity.gameplayEntity(entity.getEntity());
        if (!self.m_6084_() || !QueenPowers.isQueen(self)) return false;
        // The client always allows use, so the server checks below decide.
        if (self.m_9236_().f_46443_) return true;
        // A missing QueenBombReady reads as 0, so a new Queen can use the ability at once.
        if (self.m_9236_().m_46467_() < self.getPersistentData().m_128454_("QueenBombReady")) return false;
        // An existing block mark or dropped fake item is enough without a target; otherwise the
        // last target must exist and not already be marked.
        if (QueenBlockBombs.hasMark(self) || QueenFakeItems.hasDropped(self)) return true;
        LivingEntity target = QueenPowers.lastTarget(self);
        return target != null && !BombManager.isMarked(target);
    }

    @Override
    public void startUsing(IAbstractChangedEntity entity) {
        LivingEntity self = PooltoyIdentity.gameplayEntity(entity.getEntity());
        // canUse is checked again because the client side lets every call through.
        if (self.m_9236_().f_46443_ || !canUse(entity)) return;
        // Short-circuit order: the block is detonated only if no dropped item went off, and a new
        // mark is placed only if neither did.
        if (!QueenFakeItems.detonateDropped(self) && !QueenBlockBombs.detonate(self)) BombManager.mark(QueenPowers.lastTarget(self), self);
        self.getPersistentData().m_128356_("QueenBombReady", self.m_9236_().m_46467_() + 240L);
        self.getPersistentData().m_128473_("QueenLastStrike");
    }

    @Override
    public void onRemove(IAbstractChangedEntity entity) {
        LivingEntity self = PooltoyIdentity.gameplayEntity(entity.getEntity());
        if (!self.m_9236_().f_46443_) {
            BombManager.clearFrom(self);
            QueenBlockBombs.clear(self);
            self.getPersistentData().m_128473_("QueenLastStrike");
        }
        super.onRemove(entity);
    }

    @Override public AbstractAbility.UseType getUseType(IAbstractChangedEntity entity) { return AbstractAbility.UseType.INSTANT; }
    @Override public int getCoolDown(IAbstractChangedEntity entity) { return 240; }

    @Override
    public Collection<Component> getAbilityDescription(IAbstractChangedEntity entity) {
        return List.of(Component.m_237115_("ability.changed_pooltoy_tfs.queen_bomb.desc"));
    }
}

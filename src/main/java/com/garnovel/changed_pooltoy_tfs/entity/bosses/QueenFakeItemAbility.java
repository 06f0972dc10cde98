/*
 * An instant ability with a 100-tick cooldown that lets a player in Queen form open the fake item
 * feature in QueenFakeItems. On the client canUse checks only player, life and Queen form; the
 * server also requires QueenFakeItems.canOpen. On the server side, removing the ability clears
 * fake items tied to that entity.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;

import java.util.Collection;
import java.util.List;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.SimpleAbility;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class QueenFakeItemAbility extends SimpleAbility {
    @Override
    public boolean canUse(IAbstractChangedEntity entity) {
        LivingEntity self = PooltoyIdentity.gameplayEntity(entity.getEntity());
        // Unlike the bomb ability, this one requires the gameplay entity to be a player.
        return self instanceof Player
                && self.m_6084_()
                && QueenPowers.isQueen(self)
                && (self.m_9236_().f_46443_ || QueenFakeItems.canOpen(self));
    }

    @Override
    public void startUsing(IAbstractChangedEntity entity) {
        LivingEntity self = PooltoyIdentity.gameplayEntity(entity.getEntity());
        // Only a server player passing canUse opens the feature, so calls on the client do nothing
        // here.
        if (!(self instanceof ServerPlayer player) || !canUse(entity)) return;
        QueenFakeItems.open(player);
    }

    @Override
    public void onRemove(IAbstractChangedEntity entity) {
        LivingEntity self = PooltoyIdentity.gameplayEntity(entity.getEntity());
        if (!self.m_9236_().f_46443_) QueenFakeItems.clearFrom(self);
        super.onRemove(entity);
    }

    @Override public AbstractAbility.UseType getUseType(IAbstractChangedEntity entity) { return AbstractAbility.UseType.INSTANT; }
    @Override public int getCoolDown(IAbstractChangedEntity entity) { return 100; }

    @Override
    public Collection<Component> getAbilityDescription(IAbstractChangedEntity entity) {
        return List.of(Component.m_237115_("ability.changed_pooltoy_tfs.create_fake_item.desc"));
    }
}

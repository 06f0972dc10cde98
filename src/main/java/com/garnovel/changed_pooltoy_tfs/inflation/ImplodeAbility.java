/*
 * Defines an instant ability that lets a living, armed pooltoy begin imploding. It sets the
 * ImplosionEvents active flag in persistent data, and the player tick handler turns that flag into
 * steady inflation.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import java.util.Collection;
import java.util.List;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.SimpleAbility;
import net.minecraft.network.chat.Component;

public class ImplodeAbility extends SimpleAbility {
    @Override
    public boolean canUse(IAbstractChangedEntity changedEntity) {
        // All checks run on the entity returned by PooltoyIdentity.gameplayEntity, which may
        // differ from the ability holder.
        var entity = PooltoyIdentity.gameplayEntity(changedEntity.getEntity());
        // Refuses while the active flag is already set, so an implosion in progress cannot be
        // restarted.
        return entity.m_6084_()
                && pooltoy_checker.isPooltoy(entity)
                && entity instanceof ExplosivePooltoy explosive
                && explosive.changed_pooltoy$isExplosive()
                && !entity.getPersistentData().m_128471_(ImplosionEvents.ACTIVE);
    }

    @Override
    public void startUsing(IAbstractChangedEntity changedEntity) {
        var entity = PooltoyIdentity.gameplayEntity(changedEntity.getEntity());
        // The flag is written only on the server and only after canUse passes again, since the
        // tick handler reads it server-side.
        if (!entity.m_9236_().f_46443_ && canUse(changedEntity)) {
            entity.getPersistentData().m_128379_(ImplosionEvents.ACTIVE, true);
        }
    }

    @Override
    public UseType getUseType(IAbstractChangedEntity changedEntity) {
        // L'attivita' parte al primo input e poi prosegue da sola.
        return UseType.INSTANT;
    }

    @Override
    public int getCoolDown(IAbstractChangedEntity changedEntity) {
        // 60 minuti.
        return 20 * 60 * 60;
    }

    @Override
    public Collection<Component> getAbilityDescription(IAbstractChangedEntity changedEntity) {
        return List.of(Component.m_237115_("ability.changed_pooltoy_tfs.implode.desc"));
    }
}

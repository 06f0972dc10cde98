/*
 * Widens the pollen-carry ability's canUse check: when the original check refuses, an entity may
 * still use the ability if its own variant's entity type is ModEntities.POOLTOY_BEE. @Pseudo with
 * a string target lets the mixin name a class that isn't present at build time.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "net.foxyas.changedaddon.ability.PollenCarryAbility", remap = false)
public abstract class PooltoyPollenAbilityMixin {
    @ModifyReturnValue(method = "canUse", at = @At("RETURN"))
    private boolean pooltoy$allowBee(boolean original, IAbstractChangedEntity entity) {
        if (original) return true;
        // Grants use only when entity.getEntity().m_5833_() is false and getSelfVariant() is
        // non-null. The null test has to come before getEntityType is called on the variant.
        return !entity.getEntity().m_5833_()
                && entity.getSelfVariant() != null
                && entity.getSelfVariant().getEntityType() == ModEntities.POOLTOY_BEE.get();
    }
}

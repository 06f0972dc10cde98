/*
 * Removes the implode ability from the ability radial screen's list once the screen is
 * constructed, unless ImplosionEvents.armed reports the variant's host as armed, so the menu shows
 * implode to armed hosts only.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.entity.ModAbilities;
import com.garnovel.changed_pooltoy_tfs.inflation.ImplosionEvents;

import java.util.List;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.client.gui.AbilityRadialScreen;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbilityRadialScreen.class)
public abstract class ImplodeAbilityRadialMixin {
    /**
     * The screen's own ability list is edited in place, so removeIf needs this list to be mutable.
     */
    @Shadow
    @Final
    private List<AbstractAbility<?>> abilities;

    @Shadow
    @Final
    private TransfurVariantInstance<?> variant;

    /**
     * Runs at the end of the constructor, after the list has been filled.
     */
    @Inject(method = "<init>", at = @At("TAIL"), remap = false)
    private void hideUnarmedImplode(CallbackInfo ci) {
        // Entries are compared by reference with the object ModAbilities.IMPLODE returns.
        if (!ImplosionEvents.armed(this.variant.getHost()))
            this.abilities.removeIf(ability -> ability == ModAbilities.IMPLODE.get());
    }
}

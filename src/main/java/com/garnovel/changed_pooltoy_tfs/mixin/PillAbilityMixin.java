/*
 * Keeps the implode ability in a transfur variant instance's ability map in step with its host.
 * After construction, after each tick and after loadAbilities, the refresh works out whether
 * implode should be present and adds or removes it. Because the map is immutable, each change
 * copies it into a LinkedHashMap, edits the copy and swaps the field. When implode is withheld,
 * the selected and menu abilities are moved off it. The refresh is also reachable through
 * PillAbilityAccess, for callers outside this class.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.google.common.collect.ImmutableMap;
import com.garnovel.changed_pooltoy_tfs.entity.ModAbilities;
import com.garnovel.changed_pooltoy_tfs.inflation.ImplodeAbility;
import com.garnovel.changed_pooltoy_tfs.inflation.ImplosionEvents;
import com.garnovel.changed_pooltoy_tfs.inflation.PillAbilityAccess;

import java.util.LinkedHashMap;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.AbstractAbilityInstance;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TransfurVariantInstance.class, remap = false)
public abstract class PillAbilityMixin implements PillAbilityAccess {
    @Final
    @Mutable
    @Shadow
    public ImmutableMap<AbstractAbility<?>, AbstractAbilityInstance> abilityInstances;

    @Shadow
    public AbstractAbility<?> selectedAbility;

    @Shadow
    public AbstractAbility<?> menuAbility;

    @Shadow
    public abstract Player getHost();

    @Inject(method = {"<init>", "tick", "loadAbilities"}, at = @At("TAIL"))
    private void updatePillAbility(CallbackInfo ci) {
        this.changed_pooltoy$refreshPillAbility();
    }

    @Override
    public void changed_pooltoy$refreshPillAbility() {
        ImplodeAbility ability = ModAbilities.IMPLODE.get();
        // Implode is only offered to living, armed hosts that also have the deflate ability
        boolean wanted = this.getHost().m_6084_() && ImplosionEvents.armed(this.getHost()) && this.abilityInstances.containsKey(ModAbilities.DEFLATE.get());
        // The map is rebuilt only when implode's presence differs from what is wanted, so most
        // ticks allocate nothing.
        if (wanted != this.abilityInstances.containsKey(ability)) {
            // The copy keeps the existing order, so an added implode lands after every current
            // ability.
            LinkedHashMap<AbstractAbility<?>, AbstractAbilityInstance> updated = new LinkedHashMap<>(this.abilityInstances);
            // The new instance is bound to this variant and its host player.
            if (wanted)
                updated.put(ability, ability.makeInstance(IAbstractChangedEntity.forPlayerWithVariant(this.getHost(), (TransfurVariantInstance<?>) (Object) this)));
            else {
                // onRemove lets the dropped instance run its own cleanup before it leaves the map.
                AbstractAbilityInstance removed = updated.remove(ability);
                if (removed != null)
                    removed.onRemove();
            }
            this.abilityInstances = ImmutableMap.copyOf(updated);
        }

        // This runs even when the map was not rebuilt, so a selection still pointing at an absent
        // implode is repaired.
        if (!wanted) {
            // Falls back to deflate if it is present, otherwise to the first ability in map order,
            // or null for an empty map. For example, with map {A, B} and no deflate, the selection
            // becomes A.
            if (this.selectedAbility == ability)
                this.selectedAbility = this.abilityInstances.containsKey(ModAbilities.DEFLATE.get()) ? ModAbilities.DEFLATE.get() : this.abilityInstances.keySet().stream().findFirst().orElse(null);
            // The menu ability is cleared rather than redirected.
            if (this.menuAbility == ability)
                this.menuAbility = null;
        }
    }
}

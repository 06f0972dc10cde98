/*
 * Runs at the head of every TransfurVariantInstance tick and only for ExpandedPooltoy entities. If
 * the newAttributes map holds a saved value for Attributes.f_22276_ that no longer matches the
 * entity's current m_21172_ value, the whole map is cleared.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;

import java.util.Map;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TransfurVariantInstance.class)
public abstract class PooltoySavedHealthMixin {
    @Shadow @Final protected ChangedEntity entity;
    @Shadow @Final private Map<Attribute, Double> newAttributes;

    @Inject(method = "tick", at = @At("HEAD"), remap = false)
    private void pooltoy$refreshSavedHealth(CallbackInfo ci) {
        // An empty map leaves nothing to compare, and other entity types keep their saved
        // attributes untouched.
        if (!(entity instanceof ExpandedPooltoy) || newAttributes.isEmpty()) return;
        Double saved = newAttributes.get(Attributes.f_22276_);
        // A map without an entry for this attribute is left as it is.
        if (saved == null) return;
        // Example: saved 20.0 against current 26.0 differs by 6 and clears every entry, not just
        // this one. Saved 20.0 against 20.0004 stays within the 0.001 tolerance and is kept.
        if (Math.abs(saved - entity.m_21172_(Attributes.f_22276_)) > 0.001) newAttributes.clear();
    }
}

/*
 * After the Changed mod's accessory slot map is built, this adds slots for every expanded pooltoy
 * type by copying those of its original form. It gives the three Killer Queen types body, head,
 * face and neck slots. It also fills the pooltoy wolf from another type when the wolf has none.
 * The returned multimap is edited in place, so every later lookup sees the added entries.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.google.common.collect.Multimap;
import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.latex_killer_queen;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;

import java.util.ArrayList;
import java.util.List;

import net.ltxprogrammer.changed.data.AccessorySlotType;
import net.ltxprogrammer.changed.entity.AccessoryEntities;
import net.ltxprogrammer.changed.entity.beast.PooltoyWolf;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Copia gli slot accessori registrati per la forma originale di ogni pooltoy,
 * lavorando sul risultato della mappa completa. Se la forma originale non ha
 * slot, usa body/head/face/neck.
 */
@Mixin(value = AccessoryEntities.class, remap = false)
public abstract class PooltoyAccessorySlotsMixin {
    @Inject(method = "lambda$new$2", at = @At("RETURN"))
    private void pooltoy$inheritSlots(CallbackInfoReturnable<Multimap<EntityType<?>, AccessorySlotType>> ci) {
        Multimap<EntityType<?>, AccessorySlotType> slots = ci.getReturnValue();
        for (ExpandedPooltoys.Entry<?> entry : ExpandedPooltoys.allEntries()) {
            // The slots are copied into a new list because Multimap.get returns a live view, so
            // the later putAll works from a fixed snapshot rather than from the map it is writing
            // to.
            ArrayList<AccessorySlotType> inherited = new ArrayList<>(slots.get(entry.originalType().get()));
            if (inherited.isEmpty())
                // Riserva: slot body/head/face/neck.
                for (String name : List.of("body", "head", "face", "neck")) {
                    AccessorySlotType slot = ChangedRegistry.ACCESSORY_SLOTS.get().getValue(new ResourceLocation("changed", name));
                    if (slot != null) inherited.add(slot);
                }
            // If both the original's slots and the fallback come out empty, putAll adds nothing
            // and the expanded type gets no entries.
            slots.putAll(entry.type().get(), inherited);
        }
        // Le forme Killer Queen ricevono gli slot body/head/face/neck.
        for (EntityType<? extends latex_killer_queen> type : List.of(
                ModEntities.LATEX_KILLER_QUEEN.get(),
                ModEntities.POOLTOY_KILLER_QUEEN.get(),
                ModEntities.POOLTOY_KILLER_QUEEN_BOSS.get()))
            for (String name : List.of("body", "head", "face", "neck")) {
                AccessorySlotType slot = ChangedRegistry.ACCESSORY_SLOTS.get()
                        .getValue(new ResourceLocation("changed", name));
                // The containsEntry check keeps a slot from being added twice when the map already
                // lists it for that Killer Queen type.
                if (slot != null && !slots.containsEntry(type, slot)) slots.put(type, slot);
            }
        EntityType<PooltoyWolf> wolf = ChangedEntities.POOLTOY_WOLF.get();
        // Only an empty wolf entry is filled, so slots registered elsewhere are kept. The source
        // list is copied before putAll for the same reason as above.
        if (slots.get(wolf).isEmpty()) slots.putAll(wolf, new ArrayList<>(slots.get(EntityType.f_20532_)));
    }
}

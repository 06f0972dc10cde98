/*
 * Finds the Star of Orbit stack a player is wearing, checking the vanilla head slot first. Only
 * when the vanilla slot holds something else, and the cosmeticarmorreworked mod is loaded, does it
 * look in that mod's head slot through the nested class. It returns ItemStack.f_41583_ when
 * neither slot has the star, and callers treat that return as no star.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import lain.mods.cos.api.CosArmorAPI;
import lain.mods.cos.api.inventory.CAStacksBase;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

/**
 * Resolves the Star of Orbit from the vanilla head slot or, if present, Cosmetic Armor's head slot.
 */
public final class OrbitEquipment {
    private OrbitEquipment() {}

    public static ItemStack getStar(Player player) {
        ItemStack vanilla = player.m_6844_(EquipmentSlot.HEAD);
        if (vanilla.m_150930_(StarOfOrbitHelmet.STAR_OF_ORBIT.get())) return vanilla;
        // Checking isLoaded before touching CosmeticSlot means the Cosmetic Armor API is never
        // called when that mod is absent.
        return ModList.get().isLoaded("cosmeticarmorreworked") ? CosmeticSlot.getStar(player) : ItemStack.f_41583_;
    }

    // Kept in its own class so Cosmetic Armor classes only load when that mod is present.
    private static final class CosmeticSlot {
        private static ItemStack getStar(Player player) {
            // Uses the client-side lookup when the level flag f_46443_ is set and the server-side
            // lookup otherwise, keyed by the player's UUID.
            CAStacksBase slots = player.m_9236_().f_46443_
                    ? CosArmorAPI.getCAStacksClient(player.m_20148_())
                    : CosArmorAPI.getCAStacks(player.m_20148_());
            // Reads the cosmetic slot at the same index as the vanilla head slot, then returns it
            // only if it holds the star.
            ItemStack clothing = slots.getStackInSlot(EquipmentSlot.HEAD.m_20749_());
            return clothing.m_150930_(StarOfOrbitHelmet.STAR_OF_ORBIT.get())
                    ? clothing
                    : ItemStack.f_41583_;
        }
    }
}

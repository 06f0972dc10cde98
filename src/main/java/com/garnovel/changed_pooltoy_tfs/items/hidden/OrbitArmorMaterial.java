/*
 * Defines one armor material, ORBIT, and answers the ArmorMaterial queries from the values passed
 * to its constructor. Durability is a per-piece base multiplied by the stored multiplier, and
 * protection is read from a four-entry array indexed by the equipment slot of the armor type.
 * Every protection entry, and both the toughness and knockback resistance, are zero, so the set
 * gives durability, enchantability, an equip sound and a repair ingredient but no defensive stats.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/**
 * Armor material for the Orbit set; it grants no protection or toughness.
 */
public enum OrbitArmorMaterial implements ArmorMaterial {
    /**
     * Arguments in order are the name, durability multiplier 25, four zero protection values,
     * enchantment value 15, equip sound, toughness 0, knockback resistance 0 and the repair
     * ingredient.
     */
    ORBIT("orbit", 25, new int[] {0, 0, 0, 0}, 15, SoundEvents.f_11678_, 0.0F, 0.0F,
          Ingredient.m_43929_(new ItemLike[] {Items.f_151049_}));

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protection;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Ingredient repairIngredient;

    OrbitArmorMaterial(String name, int durabilityMultiplier, int[] protection, int enchantmentValue,
                       SoundEvent equipSound, float toughness, float knockbackResistance, Ingredient repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protection = protection;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Each type's base is scaled by the multiplier; with 25, a helmet gets 275, a chestplate
        // 400, leggings 375 and boots 325, and any other type gets 0.
        int base = switch (type) {
            case HELMET -> 11;
            case CHESTPLATE -> 16;
            case LEGGINGS -> 15;
            case BOOTS -> 13;
            default -> 0;
        };
        return this.durabilityMultiplier * base;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // Indexes the protection array by the index of the type's equipment slot; all four entries
        // are zero, so every piece returns 0.
        return this.protection[type.m_266308_().m_20749_()];
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        return this.repairIngredient;
    }

    @Override
    public String m_6082_() {
        // Prefixes the mod namespace, so ORBIT yields "changed_pooltoy_tfs:orbit".
        return "changed_pooltoy_tfs:" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}

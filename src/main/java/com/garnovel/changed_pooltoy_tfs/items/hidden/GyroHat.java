/*
 * Declares a non-breaking Netherite-material helmet whose bonuses apply when it sits in the head
 * slot, or in the cosmetic head slot when the cosmeticarmorreworked mod is loaded. Other code asks
 * worn, damageMultiplier and cooldown for the bonus values. With that mod loaded, the attribute
 * map and both numeric armor overrides drop to empty or zero, so the hat gives no armor stats. On
 * the client, the item and worn models both come from GyroHatModel, drawn over a plain white
 * texture that each part tints.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import java.util.List;
import java.util.function.Consumer;

import lain.mods.cos.api.CosArmorAPI;
import lain.mods.cos.api.inventory.CAStacksBase;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.ModList;

public final class GyroHat extends ArmorItem {
    public GyroHat() {
        super(ArmorMaterials.NETHERITE, Type.HELMET, new Properties().m_41486_().m_41497_(Rarity.EPIC));
    }

    /**
     * The overrides below keep the item permanently undamaged: no durability, a damage reading of
     * zero, and no visible damage bar.
     */
    @Override public boolean m_41465_() { return false; }
    @Override public boolean isDamageable(ItemStack stack) { return false; }
    @Override public int getMaxDamage(ItemStack stack) { return 0; }
    @Override public int getDamage(ItemStack stack) { return 0; }
    /**
     * The requested damage value is ignored; the call only acts on the stack's "Damage" entry, and
     * only when the stack has a tag.
     */
    @Override public void setDamage(ItemStack stack, int damage) {
        if (stack.m_41782_()) stack.m_41783_().m_128473_("Damage");
    }
    @Override public boolean m_142522_(ItemStack stack) { return false; }
    /**
     * True only when m_41613_ reports exactly 1.
     */
    @Override public boolean m_8120_(ItemStack stack) { return stack.m_41613_() == 1; }

    @Override public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return ModList.get().isLoaded("cosmeticarmorreworked")
                ? ImmutableMultimap.of()
                : super.m_7167_(slot);
    }

    @Override
    public int m_40404_() {
        return ModList.get().isLoaded("cosmeticarmorreworked") ? 0 : super.m_40404_();
    }

    @Override
    public float m_40405_() {
        return ModList.get().isLoaded("cosmeticarmorreworked") ? 0.0F : super.m_40405_();
    }

    /**
     * The mod check runs first, so Cosmetic and the CosArmorAPI types it uses are only reached
     * when that mod is loaded.
     */
    public static boolean worn(Player player) {
        return player.m_6844_(EquipmentSlot.HEAD).m_150930_(pooltoy_items.GYRO_HAT.get())
                || (ModList.get().isLoaded("cosmeticarmorreworked") && Cosmetic.worn(player));
    }

    private static final class Cosmetic {
        /**
         * The flag on the player's level picks between the client-side lookup and the other one,
         * both keyed by m_20148_.
         */
        static boolean worn(Player player) {
            CAStacksBase inv = player.m_9236_().f_46443_
                    ? CosArmorAPI.getCAStacksClient(player.m_20148_())
                    : CosArmorAPI.getCAStacks(player.m_20148_());
            return inv.getStackInSlot(EquipmentSlot.HEAD.m_20749_()).m_150930_(pooltoy_items.GYRO_HAT.get());
        }
    }

    /**
     * For example, a 10-damage spin becomes 13 when the hat is worn.
     */
    public static float damageMultiplier(Player player) {
        return worn(player) ? 1.3F : 1.0F;
    }

    /**
     * 15 only when the hat is worn and the ball is not a wrecking ball; every other case gives 30,
     * so wrecking balls keep the normal cooldown.
     */
    public static int cooldown(Player player, ItemStack ball) {
        return worn(player) && !WreckingBallUpgrade.isWrecking(ball) ? 15 : 30;
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // A flat white texture, so the colour multipliers in GyroHatModel decide how each part
        // looks.
        return "minecraft:textures/block/white_concrete.png";
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Created on first request and reused afterwards for this extension instance.
            private BlockEntityWithoutLevelRenderer renderer;
            @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) renderer = new GyroHatItemRenderer();
                return renderer;
            }
            @Override public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
                // Returns the shared armor model after it has copied the wearer's head pose from
                // original.
                return GyroHatModel.get(original);
            }
        });
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {
        lines.add(Component.m_237113_("Spin damage +30%. Steel Ball throwing cooldown -50%.").m_130940_(ChatFormatting.GREEN));
        lines.add(Component.m_237113_("Wrecking Balls: normal cooldown, 20% impairment chance.").m_130940_(ChatFormatting.GOLD));
        if (ModList.get().isLoaded("cosmeticarmorreworked")) {
            lines.add(Component.m_237113_("Works in the head or cosmetic head slot."));
        }
    }
}

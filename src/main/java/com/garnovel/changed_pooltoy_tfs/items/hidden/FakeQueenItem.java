/*
 * An item that poses as another registered item. Its tag records an owner, a trap id and the id of
 * the disguise item, and its name and description key come from that disguise. create() writes the
 * three fields, the static readers return them or null, and displayItem() resolves the disguise
 * with a fallback. Server-side inventory ticks are passed to QueenFakeItems together with the
 * carrying entity.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenFakeItems;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class FakeQueenItem extends Item {
    private static final String OWNER = "QueenFakeOwner";
    private static final String TRAP = "QueenFakeTrap";
    private static final String DISGUISE = "QueenFakeDisguise";
    /**
     * Caches keyed by the resolved disguise item, safe for concurrent use, so each disguise's name
     * and description key are computed only once.
     */
    private static final Map<Item, Component> NAMES = new ConcurrentHashMap<>();
    private static final Map<Item, String> DESCRIPTIONS = new ConcurrentHashMap<>();

    public FakeQueenItem() {
        // Stacks hold a single item.
        super(new Item.Properties().m_41487_(1));
    }

    public static ItemStack create(UUID owner, UUID trap, ResourceLocation disguise) {
        ItemStack stack = new ItemStack(pooltoy_items.QUEEN_FAKE_ITEM.get());
        stack.m_41784_().m_128362_(OWNER, owner);
        stack.m_41784_().m_128362_(TRAP, trap);
        stack.m_41784_().m_128359_(DISGUISE, disguise.toString());
        return stack;
    }

    public static UUID owner(ItemStack stack) {
        // Returns null when the stack has no tag or no UUID is stored under the key. trap()
        // follows the same rule.
        return stack.m_41782_() && stack.m_41783_().m_128403_(OWNER) ? stack.m_41783_().m_128342_(OWNER) : null;
    }

    public static UUID trap(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128403_(TRAP) ? stack.m_41783_().m_128342_(TRAP) : null;
    }

    public static ResourceLocation disguise(ItemStack stack) {
        // The parse gives null for malformed text, and displayItem() treats that the same as a
        // missing disguise.
        return stack.m_41782_() ? ResourceLocation.m_135820_(stack.m_41783_().m_128461_(DISGUISE)) : null;
    }

    private static Item displayItem(ItemStack stack) {
        ResourceLocation id = disguise(stack);
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        // An unknown id, air, or another fake item falls back to one fixed item. This keeps the
        // display from pointing back into this class or showing an empty item.
        return item == null || item == Items.f_41852_ || item instanceof FakeQueenItem ? Items.f_42127_ : item;
    }

    public static ItemStack displayStack(ItemStack stack) {
        return displayItem(stack).m_7968_();
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The name is copied when it is cached and again on every return, so callers can change
        // the style of the result without altering the cached component.
        return NAMES.computeIfAbsent(displayItem(stack), item -> item.m_7968_().m_41786_().m_6881_())
                .m_6881_();
    }

    @Override
    public String m_5671_(ItemStack stack) {
        return DESCRIPTIONS.computeIfAbsent(displayItem(stack), item -> item.m_5671_(item.m_7968_()));
    }

    @Override
    public void initializeClient(java.util.function.Consumer<net.minecraftforge.client.extensions.common.IClientItemExtensions> consumer) {
        // The trap is drawn as its disguise.
        consumer.accept(new net.minecraftforge.client.extensions.common.IClientItemExtensions() {
            @Override public net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer getCustomRenderer() {
                net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
                return new net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer(mc.m_167982_(), mc.m_167973_()) {
                    @Override public void m_108829_(ItemStack stack, net.minecraft.world.item.ItemDisplayContext context, com.mojang.blaze3d.vertex.PoseStack poses,
                            net.minecraft.client.renderer.MultiBufferSource buffers, int light, int overlay) {
                        mc.m_91291_().m_269128_(com.garnovel.changed_pooltoy_tfs.entity.bosses.client.QueenFakeItemVisuals.displayStack(stack),
                                context, light, overlay, poses, buffers, mc.f_91073_, 0);
                    }
                };
            }
        });
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity carrier, int slot, boolean selected) {
        // Only server-side ticks for living carriers are passed on. Other carriers, and the
        // client, do nothing.
        if (!level.f_46443_ && carrier instanceof LivingEntity living) {
            QueenFakeItems.inventoryTick(stack, living);
        }
    }
}

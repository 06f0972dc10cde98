/*
 * Single-use item that teaches one mod recipe to the player who uses it. Use does its work only on
 * the server. It looks the recipe up and refuses if the recipe is missing or already known.
 * Otherwise it records the unlock through BlueprintUnlocks, awards the recipe to the recipe book
 * and reports the learned item's name on the action bar.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public class BlueprintItem extends Item {
    /**
     * Always in the changed_pooltoy_tfs namespace; the constructor argument supplies only the
     * path.
     */
    private final ResourceLocation recipe;

    public BlueprintItem(String recipe) {
        // Blueprints stack to 16.
        super(new Item.Properties().m_41487_(16));
        this.recipe = new ResourceLocation("changed_pooltoy_tfs", recipe);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The client side returns a sided success without changing any state; the real work
        // happens in the server-side call.
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }
        Optional<? extends Recipe<?>> target =
                level.m_7465_().m_44043_(recipe);
        // A blueprint whose recipe is absent from the loaded data fails and is kept.
        if (target.isEmpty()) {
            return InteractionResultHolder.m_19100_(stack);
        }
        // A known blueprint fails and is not consumed, so a duplicate copy stays in the inventory.
        if (BlueprintUnlocks.isUnlocked(serverPlayer, recipe)) {
            player.m_5661_(Component.m_237115_("message.changed_pooltoy_tfs.blueprint_known"), true);
            return InteractionResultHolder.m_19100_(stack);
        }
        // The unlock flag is stored before the recipe is awarded, so the login and respawn
        // reconcile keeps the recipe rather than revoking it.
        BlueprintUnlocks.unlock(serverPlayer, recipe);
        serverPlayer.m_7281_(List.of((Recipe<?>) target.get()));
        player.m_5661_(Component.m_237110_("message.changed_pooltoy_tfs.blueprint_learned",
                target.get().m_8043_(level.m_9598_()).m_41786_()), true);
        // Creative-mode players keep the item.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.changed_pooltoy_tfs.blueprint")
                .m_130940_(ChatFormatting.AQUA));
    }
}

/*
 * Gives the translator item a per-stack on/off switch kept as a boolean in the stack's tag under
 * "Enabled". Using the item on the server plays a click sound, flips the switch and shows the new
 * state to the player. Other code reads the switch through isEnabled.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import java.util.List;

import net.ltxprogrammer.changed.init.ChangedSounds;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

 public class pooltoy_translator extends Item {
    private static final String TAG_ENABLED = "Enabled";

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> components, TooltipFlag tooltipFlag) {
        components.add(Component.m_237115_("tooltip.changed_pooltoy_tfs.pooltoy_translator"));
    }

    public pooltoy_translator() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }

    /**
     * A stack with no tag, or a tag without the key, counts as enabled, so a freshly made
     * translator starts switched on.
     */
    public static boolean isEnabled(ItemStack stack) {
        if (stack.m_41782_() && stack.m_41783_().m_128441_(TAG_ENABLED))
            return stack.m_41783_().m_128471_(TAG_ENABLED);
        return true;
    }

    public static void setEnabled(ItemStack stack, boolean enabled) {
        // m_41784_ creates the tag when it is missing, so this works on a stack that never had
        // one.
        stack.m_41784_().m_128379_(TAG_ENABLED, enabled);
    }

    public static void toggle(ItemStack stack) {
        // On a fresh stack isEnabled gives true, so the first toggle writes false.
        setEnabled(stack, !(isEnabled(stack)));
    }

    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, @NotNull InteractionHand hand) {
        var itemStack = player.m_21120_(hand);
        // The toggle and message happen only when f_46443_ is false, so the client never changes
        // the tag on its own.
        if (!world.f_46443_)  {
            ChangedSounds.broadcastSound(player, ChangedSounds.KEYPAD_CLICK, 1, 1);
            toggle(itemStack);
            player.m_5661_(Component.m_237113_("Translator enabled: " + isEnabled(itemStack)), true);
        }
        // Passing f_46443_ lets each side return its matching sided success result while the stack
        // stays unchanged in the hand.
        return InteractionResultHolder.m_19092_(itemStack, world.f_46443_);
    }
}

/*
 * Item class for the star helmet, which goes only in the head slot, with static helpers that read
 * and write its song, last song, volume and song position in the stack's tag. The readers clamp
 * stored values and fall back to defaults when a key is missing, so callers always get an in-range
 * value. Using the item either opens the music menu or puts one star on an empty head.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class StarOfOrbitItem extends Item {

    public static final String SONG_TAG = "Song";
    public static final String LAST_SONG_TAG = "LastSong";
    public static final String VOLUME_TAG = "Volume";
    public static final String SONG_POSITION_TAG = "SongPosition";
    public static final int STOPPED = -1;
    public static final int SONG_COUNT = 4;

    public StarOfOrbitItem(Properties props) {
        super(props);
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlot slot, Entity entity) {
        // Together with getEquipmentSlot, this means the star can be worn only on the head.
        return slot == EquipmentSlot.HEAD;
    }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EquipmentSlot.HEAD;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        ItemStack held = player.m_21120_(usedHand);
        // This branch records the hand in the player's persistent data, 0 for the main hand and 1
        // for the off hand, and then opens the music menu. Both steps run on the server only.
        if (player.m_6144_()) {
            if (!level.f_46443_) {
                player.getPersistentData().m_128405_("StarOfOrbithelmet_open_hand", usedHand == InteractionHand.MAIN_HAND ? 0 : 1);
                player.m_5893_(new StarOfOrbitMenuProvider());
            }
            return InteractionResultHolder.m_19092_(held, level.f_46443_);
        }
        if (!level.f_46443_) {
            ItemStack headSlot = player.m_6844_(EquipmentSlot.HEAD);
            if (headSlot.m_41619_()) {
                // Puts a copy of one star on the head and shrinks the held stack by one, so any
                // extra stars stay in the hand.
                ItemStack one = held.m_41777_();
                one.m_41764_(1);
                player.m_8061_(EquipmentSlot.HEAD, one);
                held.m_41774_(1);
                return InteractionResultHolder.m_19092_(held, false);
            }
        }
        return InteractionResultHolder.m_19092_(held, level.f_46443_);
    }


    // ===============================
    //  NBT Methods
    // ===============================

    public static int getSong(ItemStack stack) {
        if (stack.m_41782_() && stack.m_41783_().m_128441_(SONG_TAG)) {
            // Clamped to the range STOPPED (-1) through 3, so a stored 9 reads as 3.
            return Math.max(STOPPED, Math.min(SONG_COUNT - 1, stack.m_41783_().m_128451_(SONG_TAG)));
        }
        return STOPPED;
    }

    public static int getLastSong(ItemStack stack) {
        if (stack.m_41782_() && stack.m_41783_().m_128441_(LAST_SONG_TAG)) {
            return Math.max(0, Math.min(SONG_COUNT - 1, stack.m_41783_().m_128451_(LAST_SONG_TAG)));
        }
        return 0;
    }

    public static void setSong(ItemStack stack, int song) {
        // Only real songs update LastSong, so stopping after song 2 leaves Song at -1 and LastSong
        // at 2. LastSong is stored as given and clamped when read.
        if (song >= 0) stack.m_41784_().m_128405_(LAST_SONG_TAG, song);
        stack.m_41784_().m_128405_(SONG_TAG, Math.max(STOPPED, Math.min(SONG_COUNT - 1, song)));
    }

    public static int getVolume(ItemStack stack) {
        if (stack.m_41782_() && stack.m_41783_().m_128441_(VOLUME_TAG)) {
            // The range is 0 to 100, and a missing key means 100.
            return Math.max(0, Math.min(100, stack.m_41783_().m_128451_(VOLUME_TAG)));
        }
        return 100;
    }

    public static void setVolume(ItemStack stack, int volume) {
        stack.m_41784_().m_128405_(VOLUME_TAG, Math.max(0, Math.min(100, volume)));
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.changed_pooltoy_tfs.star_of_orbit"));
        super.m_7373_(stack, level, tooltip, flag);
    }

    public static long getSongPosition(ItemStack stack) {
        if (stack.m_41782_() && stack.m_41783_().m_128441_(SONG_POSITION_TAG)) {
            // A negative stored position reads as 0.
            return Math.max(0L, stack.m_41783_().m_128454_(SONG_POSITION_TAG));
        }
        return 0L;
    }

    public static void setSongPosition(ItemStack stack, long position) {
        stack.m_41784_().m_128356_(SONG_POSITION_TAG, Math.max(0L, position));
    }

    public static void resetSongPosition(ItemStack stack) {
        stack.m_41784_().m_128356_(SONG_POSITION_TAG, 0L);
    }

    @Override
    public ItemStack m_7968_() {
        ItemStack stack = super.m_7968_();
        // Every default star instance is created with the Unbreakable flag set.
        stack.m_41784_().m_128379_("Unbreakable", true);
        return stack;
    }
}

/*
 * Container menu with no slots that lets a player pick a song and volume for a star, either held
 * in a hand or worn. openWorn opens it on the server for a worn star, and StarOfOrbitMenuProvider
 * opens it for a held one. availableSongs limits the song choices and is kept in sync with the
 * client through a data slot. Every change is written straight to the star stack that getStack
 * resolves on each call.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;

public class StarOfOrbitMenu extends AbstractContainerMenu {
    private final Player player;
    private final InteractionHand hand;
    private final boolean worn;

    public static void openWorn(ServerPlayer player) {
        if (player.m_6084_() && player.m_6144_() && !OrbitEquipment.getStar(player).m_41619_()
                && player.m_19907_(5.0, 0F, false).m_6662_() == HitResult.Type.MISS
                && player.f_36096_ == player.f_36095_) {
            if (RevengeHunt.canOpen(player)) {
                RevengeHunt.answerCall(player);
                return;
            }
            NetworkHooks.openScreen(
                    player,
                    new SimpleMenuProvider(
                            (id, inventory, wearer) -> new StarOfOrbitMenu(id, inventory, true),
                            Component.m_237115_("screen.changed_pooltoy_tfs.music")
                    ),
                    buffer -> buffer.writeBoolean(true)
            );
        }
    }
    private int selected;
    private int availableSongs = 3;
    private int volume;
    public int availableSongs() { return availableSongs; }
    /**
     * STOPPED (-1) always counts as available. With 3 songs, indices 0 to 2 are allowed and Great
     * Days (3) is not.
     */
    public boolean songAvailable(int song) { return song >= -1 && song < availableSongs; }
    public void unlockGreatDays() { availableSongs = 4; }

    public StarOfOrbitMenu(int id, Inventory inv) {
        this(id, inv, false);
    }

    public StarOfOrbitMenu(int id, Inventory inv, boolean worn) {
        super(ModMenus.ORBIT_MENU.get(), id);

        this.player = inv.f_35978_;
        if (GreatDaysProgress.unlocked(player)) availableSongs = 4;
        // Values synced from the server are clamped to 3 or 4.
        m_38895_(new DataSlot() { @Override public int m_6501_() { return availableSongs; } @Override public void m_6422_(int value) { availableSongs = Math.max(3, Math.min(4, value)); } });
        this.worn = worn;

        // The hand StarOfOrbitItem recorded wins, so an off-hand star is edited even when the main
        // hand holds one too.
        if (player.getPersistentData().m_128451_("StarOfOrbithelmet_open_hand") == 1
                && player.m_21206_().m_150930_(StarOfOrbitHelmet.STAR_OF_ORBIT.get())) {
            this.hand = InteractionHand.OFF_HAND;
        } else if (player.m_21205_().m_150930_(StarOfOrbitHelmet.STAR_OF_ORBIT.get())) {
            this.hand = InteractionHand.MAIN_HAND;
        } else if (player.m_21206_().m_150930_(StarOfOrbitHelmet.STAR_OF_ORBIT.get())) {
            this.hand = InteractionHand.OFF_HAND;
        } else {
            // With no star in either hand, as when the menu is opened for a worn star, the main
            // hand is a placeholder that getStack does not use.
            this.hand = InteractionHand.MAIN_HAND;
        }

        ItemStack stack = getStack();
        this.selected = StarOfOrbitItem.getSong(stack);
        this.volume = StarOfOrbitItem.getVolume(stack);
    }
    public InteractionHand getHand() { return hand; }
    private ItemStack getStack() { return worn ? OrbitEquipment.getStar(player) : player.m_21120_(hand); }
    // A stored song that is locked in this menu shows as stopped, read each time, so an unlock
    // synced after construction shows the song.
    public int getSelected() { return songAvailable(selected) ? selected : StarOfOrbitItem.STOPPED; }
    public int getLastSong() { return StarOfOrbitItem.getLastSong(getStack()); }
    public void setSelected(int selected) {
        if (!songAvailable(selected)) return;
        this.selected = Math.max(StarOfOrbitItem.STOPPED, Math.min(StarOfOrbitItem.SONG_COUNT - 1, selected));
        ItemStack stack = getStack();
        // The stack is written only when it is a star, so a missing worn star changes only the
        // menu's own value.
        if (stack.m_150930_(StarOfOrbitHelmet.STAR_OF_ORBIT.get())) StarOfOrbitItem.setSong(stack, this.selected);
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        ItemStack stack = getStack();
        if (stack.m_150930_(StarOfOrbitHelmet.STAR_OF_ORBIT.get())) {
            StarOfOrbitItem.setVolume(stack, this.volume);
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // Validity follows the source: a worn star must still be equipped, and a held one must
        // stay in the same hand.
        if (worn) return !OrbitEquipment.getStar(player).m_41619_();
        return player.m_21120_(hand).m_150930_(StarOfOrbitHelmet.STAR_OF_ORBIT.get());
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Always returns an empty stack, because the menu holds no slots.
        return ItemStack.f_41583_;
    }

}

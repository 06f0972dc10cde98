package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Opens the music menu for a star held in hand. It uses the menu's two-argument constructor, so
 * worn is false. StarOfOrbitItem uses this provider when the player opens the menu from the item.
 */
public class StarOfOrbitMenuProvider implements MenuProvider {
    @Override
    public Component m_5446_() {
        return Component.m_237115_("screen.changed_pooltoy_tfs.music");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new StarOfOrbitMenu(id, inventory);
    }
}

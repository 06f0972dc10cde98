/*
 * Provides one shared gate for the air canister and the pump. begin() returns false while either
 * item is cooling down. Otherwise it puts both items on a 6-tick cooldown, on the server side
 * only, and returns true, so using one tool also blocks the other.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public final class InflationToolCooldown {
    public static final int TICKS = 6;

    private InflationToolCooldown() {}

    public static boolean begin(Player player) {
        Item air = pooltoy_items.AIR_CANISTER.get();
        Item pump = pooltoy_items.POOLTOY_PUMP.get();
        if (player.m_36335_().m_41519_(air) || player.m_36335_().m_41519_(pump)) return false;
        if (!player.m_9236_().f_46443_) {
            player.m_36335_().m_41524_(air, TICKS);
            player.m_36335_().m_41524_(pump, TICKS);
        }
        return true;
    }
}

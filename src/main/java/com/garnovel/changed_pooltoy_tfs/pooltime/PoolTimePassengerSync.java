/*
 * Delegates passenger syncing and forgetting to PoolTime unchanged, so both entry points share one
 * sent-list map.
 */
package com.garnovel.changed_pooltoy_tfs.pooltime;

import net.minecraft.world.entity.player.Player;

public final class PoolTimePassengerSync {
    private PoolTimePassengerSync() {}

    public static void update(Player player) {
        PoolTime.syncPassengers(player);
    }

    public static void forget(Player player) {
        PoolTime.forgetPassengers(player);
    }
}

/*
 * Forge event hooks that run the revocation cleanup only while the playercollars mod is loaded: a
 * periodic sweep of all online players, a sweep of each player at login, and a guard that deletes
 * a revoked held item when it is used on an entity.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

/** Removes revoked collars and deeds periodically, on login and on entity interaction. */
@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class CollarRevocationEvents {
    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent event) {
        // Runs only in the END phase of every tenth server tick, which limits how often every
        // online inventory gets scanned.
        if (event.phase != TickEvent.Phase.END || event.getServer().m_129921_() % 10 != 0) return;
        if (!ModList.get().isLoaded("playercollars")) return;
        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) CollarRevocations.cleanPlayer(player);
    }

    @SubscribeEvent
    public static void login(PlayerEvent.PlayerLoggedInEvent event) {
        if (ModList.get().isLoaded("playercollars") && event.getEntity() instanceof ServerPlayer player) {
            CollarRevocations.cleanPlayer(player);
        }
    }

    @SubscribeEvent
    public static void interact(PlayerInteractEvent.EntityInteract event) {
        if (ModList.get().isLoaded("playercollars") && event.getEntity() instanceof ServerPlayer player
                && CollarRevocations.isRevoked(event.getItemStack(), player.m_20194_())) {
            // The revoked item is emptied and the interaction cancelled, so it never acts on the
            // target.
            event.getItemStack().m_41764_(0);
            event.setCanceled(true);
        }
    }

    private CollarRevocationEvents() {}
}

/*
 * Keeps player inflation consistent on the server across login, respawn cloning and each tick.
 * Login and clone restore the inflation value, either from a surviving InflatableEntity or from
 * the "PooltoyInflation" persistent int. Each tick, a non-pooltoy player is emptied, and a pooltoy
 * player has its stats refreshed through InflatablePooltoy.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public class InflationPlayerEvents {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        restoreInflation(player);
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player oldPlayer = event.getOriginal();
        Player newPlayer = event.getEntity();

        // The old player is consulted only when the new entity can hold inflation.
        if (!(newPlayer instanceof InflatableEntity inflatable)) {
            return;
        }

        int inflation;

        if (oldPlayer instanceof InflatableEntity oldInflatable) {
            inflation = oldInflatable.changed_pooltoy$getInflation();
        } else {
            // This is the fallback when the old entity cannot report inflation directly. It reads
            // the saved persistent int instead.
            inflation = oldPlayer.getPersistentData().m_128451_("PooltoyInflation");
        }

        inflatable.changed_pooltoy$setInflation(inflation);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Player player = event.player;

        // Only the server-side player continues from here.
        if (player.m_9236_().f_46443_) {
            return;
        }

        if (!(player instanceof InflatableEntity inflatable)) {
            return;
        }

        if (!pooltoy_checker.isPooltoy(player)) {
            // The check for positive inflation makes the stats get cleared once when the player
            // stops being a pooltoy, not on every tick after that.
            if (inflatable.changed_pooltoy$getInflation() > 0) {
                InflatablePooltoy.clearStats(player);
                inflatable.changed_pooltoy$setInflation(0);
            }

            return;
        }

        // Stats refresh every 10 ticks, that is on ticks 0, 10, 20 and so on, rather than on every
        // tick.
        if (player.f_19797_ % 10 == 0) {
            InflatablePooltoy.updatePooltoyStats(player);
        }
    }

    private static void restoreInflation(ServerPlayer player) {
        if (!(player instanceof InflatableEntity inflatable)) {
            return;
        }

        int savedInflation = player.getPersistentData().m_128451_("PooltoyInflation");

        // A zero or missing value leaves the current inflation as it is, instead of overwriting it
        // with 0.
        if (savedInflation <= 0) {
            return;
        }

        inflatable.changed_pooltoy$setInflation(savedInflation);
    }
}

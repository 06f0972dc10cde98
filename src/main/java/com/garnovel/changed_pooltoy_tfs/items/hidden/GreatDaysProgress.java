/*
 * Keeps a one-time Great Days unlock flag in each player's persistent data and sends boss music
 * packets for the queen. unlock() sets the flag once, updates an open StarOfOrbitMenu and messages
 * the player. The clone handler copies the flag onto the new player entity. The bossMusic
 * overloads send the queen's music state either to nearby players or to one player.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.latex_killer_queen;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class GreatDaysProgress {
    private static final String KEY = "GreatDaysUnlocked";

    public static boolean unlocked(Player player) {
        return player.getPersistentData().m_128471_(KEY);
    }

    public static void unlock(ServerPlayer player) {
        // Repeat calls do nothing, so the message is sent only the first time.
        if (unlocked(player)) return;
        player.getPersistentData().m_128379_(KEY, true);
        // An open menu is told directly, so it shows the unlock without being reopened.
        if (player.f_36096_ instanceof StarOfOrbitMenu menu) menu.unlockGreatDays();
        player.m_5661_(Component.m_237115_("message.changed_pooltoy_tfs.great_days_unlocked"), false);
    }

    @SubscribeEvent
    public static void clone(PlayerEvent.Clone event) {
        // Runs on every clone and writes the original's value, so the new entity keeps the flag,
        // or explicitly false.
        event.getEntity().getPersistentData().m_128379_(KEY, unlocked(event.getOriginal()));
    }

    /** Sends the boss music state to every player within 64 blocks of the queen. */
    public static void bossMusic(latex_killer_queen queen, boolean playing, long start) {
        if (!(queen.m_9236_() instanceof ServerLevel level)) return;
        for (ServerPlayer player : level.m_6907_()) {
            // 4096 is 64 squared, compared against the squared distance.
            if (player.m_20280_(queen) <= 4096.0) bossMusic(queen, player, playing, start);
        }
    }

    /**
     * Sends one player the queen's entity id and the start value as given. playing selects 3 or -1
     * for the second field.
     */
    public static void bossMusic(latex_killer_queen queen, ServerPlayer player, boolean playing, long start) {
        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new ModNetwork.OrbitMusicPacket(queen.m_19879_(), playing ? 3 : -1,
                        100, playing, start, 0L));
    }

    private GreatDaysProgress() {}
}

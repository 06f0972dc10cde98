// Stand-in for Minecraft 1.20.1: ServerBossEvent, only the members this mod uses.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/**
 * Sends no packets, unlike the game: joining players and name, progress, color or visibility
 * changes reach no client.
 */
public class ServerBossEvent extends BossEvent {
    private final List<ServerPlayer> players = new ArrayList<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    public void m_6543_(ServerPlayer player) {
        if (!players.contains(player)) players.add(player);
    }

    public void m_6539_(ServerPlayer player) {
        players.remove(player);
    }

    public void m_7706_() {
        players.clear();
    }

    public void m_7003_(boolean visible) {
        this.visible = visible;
    }

    public Collection<ServerPlayer> m_8324_() {
        return Collections.unmodifiableList(players);
    }
}

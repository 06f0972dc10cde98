// Stand-in for Minecraft 1.20.1: ServerGamePacketListenerImpl, only the members this mod uses.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.server.level.ServerPlayer;

/** A player's server-side connection: keeps the packets sent to the player, in order. */
public class ServerGamePacketListenerImpl implements ServerGamePacketListener {
    public ServerPlayer f_9743_;
    private final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.f_9743_ = player;
    }

    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
    }

    /** The packets sent to the player so far. */
    public List<Packet<?>> sentPackets() {
        return sent;
    }

    public void handleSetCarriedItem(ServerboundSetCarriedItemPacket packet) {
    }

    public void handleContainerClick(ServerboundContainerClickPacket packet) {
    }

    public void handleSetCreativeModeSlot(ServerboundSetCreativeModeSlotPacket packet) {
    }

    public void handlePlayerAction(ServerboundPlayerActionPacket packet) {
    }
}

// Stand-in for Minecraft 1.20.1: ServerboundPlayerActionPacket, only the members this mod uses.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ServerboundPlayerActionPacket implements Packet<ServerGamePacketListener> {
    private final Action action;

    public ServerboundPlayerActionPacket(Action action) {
        this.action = action;
    }

    public Action m_134285_() {
        return action;
    }

    /**
     * Three actions only; Minecraft's enum has more.
     */
    public enum Action {
        DROP_ALL_ITEMS,
        DROP_ITEM,
        SWAP_ITEM_WITH_OFFHAND
    }
}

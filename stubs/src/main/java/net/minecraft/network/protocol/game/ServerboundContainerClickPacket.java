// Stand-in for Minecraft 1.20.1: ServerboundContainerClickPacket, only the members this mod uses.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ServerboundContainerClickPacket implements Packet<ServerGamePacketListener> {
    public ServerboundContainerClickPacket() {
    }
}

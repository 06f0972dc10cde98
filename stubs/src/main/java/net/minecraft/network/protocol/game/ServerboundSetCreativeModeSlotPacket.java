// Stand-in for Minecraft 1.20.1: ServerboundSetCreativeModeSlotPacket, only the members this mod uses.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ServerboundSetCreativeModeSlotPacket implements Packet<ServerGamePacketListener> {
    public ServerboundSetCreativeModeSlotPacket() {
    }
}

// Stand-in for Minecraft 1.20.1: ClientboundSetPassengersPacket, only the members this mod uses.
package net.minecraft.network.protocol.game;

public class ClientboundSetPassengersPacket {
}

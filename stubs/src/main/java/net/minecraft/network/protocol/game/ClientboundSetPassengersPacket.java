// Stand-in for Minecraft 1.20.1: ClientboundSetPassengersPacket, only the members this mod uses.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundSetPassengersPacket implements Packet<ClientGamePacketListener> {
    private final Entity vehicle;

    public ClientboundSetPassengersPacket(Entity vehicle) {
        this.vehicle = vehicle;
    }
}

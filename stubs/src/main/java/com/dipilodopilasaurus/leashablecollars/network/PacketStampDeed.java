// Stand-in for Leashable Collars: PacketStampDeed, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars.network;

import java.util.UUID;
import com.dipilodopilasaurus.leashablecollars.DeedHolder;
import com.dipilodopilasaurus.leashablecollars.SignedDeeds;
import net.minecraft.server.level.ServerPlayer;

/** Sent when a player stamps a deed of ownership to an owner. */
public class PacketStampDeed {
    private final UUID owner;

    public PacketStampDeed(UUID owner) {
        this.owner = owner;
    }

    /** Runs on the server for the player who sent the packet. */
    public void handle(ServerPlayer sender) {
        this.lambda$handle$0(sender);
    }

    private void lambda$handle$0(ServerPlayer sender) {
        if (sender instanceof DeedHolder holder) {
            holder.playercollars$signDeed(new SignedDeeds.Entry(this.owner));
        }
    }
}

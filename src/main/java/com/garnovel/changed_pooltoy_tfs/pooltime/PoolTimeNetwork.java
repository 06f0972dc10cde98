/*
 * Registers one client-to-server packet carrying strafe and forward floats. The server applies it
 * either to the sender's own active state or, through SynergyPooltoyBehavior, to a ChangedEntity
 * the sender is in via m_20202_.
 */
package com.garnovel.changed_pooltoy_tfs.pooltime;

import java.util.Optional;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class PoolTimeNetwork {
    /**
     * Both sides must report protocol version "2" or the channel refuses to connect.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("changed_pooltoy_tfs", "pool_time"), () -> "2", "2"::equals, "2"::equals);
    public static void init() {
        // Message id 0; the encoder writes strafe then forward, and the decoder must read them in
        // that order.
        CHANNEL.registerMessage(0, Input.class,
                (message, buffer) -> { buffer.writeFloat(message.strafe); buffer.writeFloat(message.forward); },
                buffer -> new Input(buffer.readFloat(), buffer.readFloat()),
                (message, context) -> {
                    var ctx = context.get();
                    // The work runs on the queued main-thread task, and a null sender is ignored.
                    ctx.enqueueWork(() -> { ServerPlayer player = ctx.getSender();
                        // Values are stored raw here; cleanInput sanitises them only when
                        // acceleration and steer read them.
                        if (player != null && PoolTime.active(player) && PoolTime.eligible(player))
                            ((PoolTimeUser) player).pooltime$input(message.strafe, message.forward);
                        else if (player != null && player.m_20202_() instanceof ChangedEntity npc) SynergyPooltoyBehavior.input(npc, player, message.strafe, message.forward);
                    });
                    // The packet is marked handled whichever branch ran.
                    ctx.setPacketHandled(true);
                }, Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }
    public record Input(float strafe, float forward) {}
}

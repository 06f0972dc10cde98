/*
 * Sends a steel ball animation packet to the given player and to everyone tracking them. The
 * packet carries the id from m_20148_, an action and a duration.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public final class SteelBallVisuals {
	private SteelBallVisuals() {
	}

	public static void send(ServerPlayer player, int action, int duration) {
		ModNetwork.CHANNEL.send(
				PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
				new ModNetwork.SteelBallAnimationPacket(player.m_20148_(), action, duration));
	}
}

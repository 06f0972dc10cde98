/*
 * Walks a newly spawned entity together with its passengers and binds each uncontrolled boss Queen
 * among them to the spawning player, also passing the spawn to QueenBossAdvancements. Nothing
 * happens unless that player is a ServerPlayer.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.advancements.QueenBossAdvancements;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Binds every boss Queen in a spawned entity and its passengers to the
 * player who spawned it.
 */
public final class QueenSpawnOwnership {
	private QueenSpawnOwnership() {
	}

	public static void bind(Entity root, Player player) {
		if (!(player instanceof ServerPlayer summoner))
			return;
		root.m_20199_().forEach(entity -> {
			// Queens with an underlying player are skipped, so a transfurred player is never given
			// a summoner.
			if (entity instanceof latex_killer_queen boss
					&& boss.isQueenBoss()
					&& boss.getUnderlyingPlayer() == null) {
				boss.bindSpawnSummoner(summoner);
				QueenBossAdvancements.spawning(boss, summoner);
			}
		});
	}
}

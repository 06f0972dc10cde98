/*
 * While a player is in steel ball fighting mode, item pickups and right-clicks on blocks are
 * cancelled, and any container they open is closed again.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class SteelBallCombatLock {
	private SteelBallCombatLock() {}

	@SubscribeEvent
	public static void pickup(EntityItemPickupEvent event) {
		if (SteelBallBelt.fighting(event.getEntity())) event.setCanceled(true);
	}

	@SubscribeEvent
	public static void open(PlayerContainerEvent.Open event) {
		// The close runs only on the server side.
		if (SteelBallBelt.fighting(event.getEntity()) && !event.getEntity().m_9236_().f_46443_)
			event.getEntity().m_6915_();
	}

	@SubscribeEvent
	public static void block(PlayerInteractEvent.RightClickBlock event) {
		if (SteelBallBelt.fighting(event.getEntity())) event.setCanceled(true);
	}
}

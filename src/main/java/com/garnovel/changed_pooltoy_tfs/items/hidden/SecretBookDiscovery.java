/*
 * Records when a player reads or picks up a riddle book, filling in a matching unmarked book
 * first.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class SecretBookDiscovery {
	public static void found(ServerPlayer player, ItemStack stack) {
		var kind = CollarRiddleLoot.kind(stack);
		if (kind.isEmpty()) return;
		// An unmarked book by the anonymous author gets the full riddle contents.
		if (!stack.m_41783_().m_128441_("LoryRiddle")
		    && stack.m_41783_().m_128461_("author").equals("An Unclaimed Voice")) {
			// The riddle book's tag is merged into the stack, and the menu is synced so the client
			// sees the new contents.
			stack.m_41784_().merge(CollarRiddleLoot.book(kind).m_41783_());
			player.f_36095_.m_38946_();
		}
		// Every recognised book is marked, whether or not it was filled here.
		CollarFreedomData.get(player.f_8924_).mark(player.m_20148_(), kind + "_book");
	}

	@SubscribeEvent
	public static void read(PlayerInteractEvent.RightClickItem event) {
		if (event.getEntity() instanceof ServerPlayer p)
			found(p, p.m_21120_(event.getHand()));
	}

	@SubscribeEvent
	public static void pickup(
	    net.minecraftforge.event.entity.player.PlayerEvent.ItemPickupEvent event) {
		if (event.getEntity() instanceof ServerPlayer p)
			// The event carries a copy; the riddle goes into the stack the player keeps.
			found(p, p.m_150109_().f_35974_.stream().filter(kept -> ItemStack.m_150942_(kept, event.getStack()))
			    .findFirst().orElse(event.getStack()));
	}

	private SecretBookDiscovery() {}
}

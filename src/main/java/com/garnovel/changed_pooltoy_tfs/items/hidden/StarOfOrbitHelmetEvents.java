/*
 * Handlers are instance methods, so an instance, not the class, must be registered on the bus. The
 * tooltip handler tests for the orbit star item.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class StarOfOrbitHelmetEvents {

    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
    }

    @SubscribeEvent
    public void tooltip(ItemTooltipEvent event) {
        if (event.getItemStack().m_150930_(StarOfOrbitHelmet.STAR_OF_ORBIT.get())) {
        }
    }
}

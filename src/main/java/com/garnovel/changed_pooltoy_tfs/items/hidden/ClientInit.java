/*
 * Wires the client side: register adds the setup listener to the mod bus and puts a ClientEvents
 * instance on the Forge bus. clientSetup queues binding ORBIT_MENU to StarOfOrbitScreen.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class ClientInit {
    private ClientInit() {
    }

    public static void register(IEventBus modBus) {
        modBus.addListener(ClientInit::clientSetup);
        // An instance is registered because the handlers in ClientEvents are instance methods.
        MinecraftForge.EVENT_BUS.register(new ClientEvents());
    }

    private static void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> MenuScreens.m_96206_(
                ModMenus.ORBIT_MENU.get(),
                (menu, inventory, title) -> new StarOfOrbitScreen(menu, inventory, title)
        ));
    }
}

// Stand-in for Forge 47 (Minecraft 1.20.1): MinecraftForge, only the members this mod uses.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game bus (Forge's FORGE bus). */
    public static final IEventBus EVENT_BUS = new EventBus();
}

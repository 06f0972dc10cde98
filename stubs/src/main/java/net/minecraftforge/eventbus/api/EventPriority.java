// Stand-in for Forge 47 (Minecraft 1.20.1): EventPriority, only the members this mod uses.
package net.minecraftforge.eventbus.api;

public class EventPriority {
}

// Stand-in for Forge 47 (Minecraft 1.20.1): SubscribeEvent, only the members this mod uses.
package net.minecraftforge.eventbus.api;

public @interface SubscribeEvent {
}

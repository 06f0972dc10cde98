// Stand-in for Forge 47 (Minecraft 1.20.1): EntityItemPickupEvent, only the members this mod uses.
package net.minecraftforge.event.entity.player;

public class EntityItemPickupEvent {
}

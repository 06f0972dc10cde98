// Stand-in for Forge 47 (Minecraft 1.20.1): EntityAttributeCreationEvent, only the members this mod uses.
package net.minecraftforge.event.entity;

public class EntityAttributeCreationEvent {
}

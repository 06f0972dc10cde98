// Stand-in for Forge 47 (Minecraft 1.20.1): EntityJoinLevelEvent, only the members this mod uses.
package net.minecraftforge.event.entity;

public class EntityJoinLevelEvent {
}

// Stand-in for Forge 47 (Minecraft 1.20.1): LootTableLoadEvent, only the members this mod uses.
package net.minecraftforge.event;

public class LootTableLoadEvent {
}

// Stand-in for Forge 47 (Minecraft 1.20.1): LivingDropsEvent, only the members this mod uses.
package net.minecraftforge.event.entity.living;

public class LivingDropsEvent {
}

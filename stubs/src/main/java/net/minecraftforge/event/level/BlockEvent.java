// Stand-in for Forge 47 (Minecraft 1.20.1): BlockEvent, only the members this mod uses.
package net.minecraftforge.event.level;

public class BlockEvent {
    public static class BreakEvent {
    }
}

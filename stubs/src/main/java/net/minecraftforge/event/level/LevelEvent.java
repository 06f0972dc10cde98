// Stand-in for Forge 47 (Minecraft 1.20.1): LevelEvent, only the members this mod uses.
package net.minecraftforge.event.level;

public class LevelEvent {
    public static class Unload {
    }
}

// Stand-in for Forge 47 (Minecraft 1.20.1): TickEvent, only the members this mod uses.
package net.minecraftforge.event;

public class TickEvent {
    public static class ClientTickEvent {
    }
    public static class Phase {
    }
    public static class PlayerTickEvent {
    }
    public static class ServerTickEvent {
    }
}

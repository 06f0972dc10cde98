// Stand-in for Forge 47 (Minecraft 1.20.1): NetworkEvent, only the members this mod uses.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
    }
}

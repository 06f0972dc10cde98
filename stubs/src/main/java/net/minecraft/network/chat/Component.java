// Stand-in for Minecraft 1.20.1: Component, only the members this mod uses.
package net.minecraft.network.chat;

public class Component {
    public static class Serializer {
    }
}

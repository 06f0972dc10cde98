// Stand-in for Forge 47 (Minecraft 1.20.1): NetworkDirection, only the members this mod uses.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT
}

// Stand-in for Minecraft 1.20.1: ClientLevel, only the members this mod uses.
package net.minecraft.client.multiplayer;

public class ClientLevel {
}

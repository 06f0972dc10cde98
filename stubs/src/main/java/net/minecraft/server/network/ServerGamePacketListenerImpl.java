// Stand-in for Minecraft 1.20.1: ServerGamePacketListenerImpl, only the members this mod uses.
package net.minecraft.server.network;

public class ServerGamePacketListenerImpl {
}

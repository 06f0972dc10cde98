// Stand-in for Minecraft 1.20.1: ServerGamePacketListener, what server-bound game packets are handled by.
package net.minecraft.network.protocol.game;

public interface ServerGamePacketListener {
}

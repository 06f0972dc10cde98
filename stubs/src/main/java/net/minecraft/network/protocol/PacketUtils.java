// Stand-in for Minecraft 1.20.1: PacketUtils, only the members this mod uses.
package net.minecraft.network.protocol;

import net.minecraft.server.level.ServerLevel;

public class PacketUtils {
    /** The game moves the packet to the level's thread if needed; here every call already runs on it. */
    public static <T> void m_131359_(Packet<T> packet, T listener, ServerLevel level) {
    }
}

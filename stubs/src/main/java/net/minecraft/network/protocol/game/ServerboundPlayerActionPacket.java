// Stand-in for Minecraft 1.20.1: ServerboundPlayerActionPacket, only the members this mod uses.
package net.minecraft.network.protocol.game;

public class ServerboundPlayerActionPacket {
}

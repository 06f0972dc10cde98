// Stand-in for Minecraft 1.20.1: ServerPlayer, only the members this mod uses.
package net.minecraft.server.level;

public class ServerPlayer {
}

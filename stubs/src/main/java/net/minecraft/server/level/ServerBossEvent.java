// Stand-in for Minecraft 1.20.1: ServerBossEvent, only the members this mod uses.
package net.minecraft.server.level;

public class ServerBossEvent {
}

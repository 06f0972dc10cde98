// Stand-in for Minecraft 1.20.1: MinecraftServer, only the members this mod uses.
package net.minecraft.server;

public class MinecraftServer {
}

// Stand-in for Forge 47 (Minecraft 1.20.1): ServerLifecycleHooks, only the members this mod uses.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    /** Set by whatever starts the server (the host). */
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}

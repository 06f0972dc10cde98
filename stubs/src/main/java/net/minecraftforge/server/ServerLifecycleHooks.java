// Stand-in for Forge 47 (Minecraft 1.20.1): ServerLifecycleHooks, only the members this mod uses.
package net.minecraftforge.server;

public class ServerLifecycleHooks {
}

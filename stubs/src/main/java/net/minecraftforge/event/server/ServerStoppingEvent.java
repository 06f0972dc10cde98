// Stand-in for Forge 47 (Minecraft 1.20.1): ServerStoppingEvent, only the members this mod uses.
package net.minecraftforge.event.server;

public class ServerStoppingEvent {
}

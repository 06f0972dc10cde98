// Stand-in for Forge 47 (Minecraft 1.20.1): ServerStoppedEvent, only the members this mod uses.
package net.minecraftforge.event.server;

public class ServerStoppedEvent {
}

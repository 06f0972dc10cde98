// Stand-in for Forge 47 (Minecraft 1.20.1): ScreenEvent, only the members this mod uses.
package net.minecraftforge.client.event;

public class ScreenEvent {
    public static class Opening {
    }
}

// Stand-in for Forge 47 (Minecraft 1.20.1): RenderGuiEvent, only the members this mod uses.
package net.minecraftforge.client.event;

public class RenderGuiEvent {
    public static class Post {
    }
}

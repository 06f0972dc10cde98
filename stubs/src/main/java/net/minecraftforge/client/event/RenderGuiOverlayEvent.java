// Stand-in for Forge 47 (Minecraft 1.20.1): RenderGuiOverlayEvent, only the members this mod uses.
package net.minecraftforge.client.event;

public class RenderGuiOverlayEvent {
    public static class Post {
    }
    public static class Pre {
    }
}

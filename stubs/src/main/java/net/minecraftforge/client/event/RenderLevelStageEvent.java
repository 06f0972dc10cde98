// Stand-in for Forge 47 (Minecraft 1.20.1): RenderLevelStageEvent, only the members this mod uses.
package net.minecraftforge.client.event;

public class RenderLevelStageEvent {
    public static class Stage {
    }
}

// Stand-in for Forge 47 (Minecraft 1.20.1): PlayerEvent, only the members this mod uses.
package net.minecraftforge.event.entity.player;

public class PlayerEvent {
    public static class Clone {
    }
    public static class ItemCraftedEvent {
    }
    public static class ItemPickupEvent {
    }
    public static class PlayerChangedDimensionEvent {
    }
    public static class PlayerLoggedInEvent {
    }
    public static class PlayerLoggedOutEvent {
    }
    public static class PlayerRespawnEvent {
    }
    public static class StartTracking {
    }
}

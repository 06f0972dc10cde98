// Stand-in for Forge 47 (Minecraft 1.20.1): InputEvent, only the members this mod uses.
package net.minecraftforge.client.event;

public class InputEvent {
    public static class InteractionKeyMappingTriggered {
    }
    public static class Key<T> {
    }
    public static class MouseButton {
        public static class Pre {
        }
    }
    public static class MouseScrollingEvent {
    }
}

// Stand-in for Forge 47 (Minecraft 1.20.1): EntityRenderersEvent, only the members this mod uses.
package net.minecraftforge.client.event;

public class EntityRenderersEvent {
    public static class AddLayers {
    }
    public static class RegisterLayerDefinitions {
    }
    public static class RegisterRenderers {
    }
}

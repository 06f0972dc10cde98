// Stand-in for Forge 47 (Minecraft 1.20.1): Mod, only the members this mod uses.
package net.minecraftforge.fml.common;

public @interface Mod {
    public static class EventBusSubscriber {
        public static class Bus {
        }
    }
}

// Stand-in for Minecraft 1.20.1: BossEvent, only the members this mod uses.
package net.minecraft.world;

public class BossEvent {
    public static class BossBarColor {
    }
    public static class BossBarOverlay {
    }
}

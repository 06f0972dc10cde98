// Stand-in for Minecraft 1.20.1: GameRules, only the members this mod uses.
package net.minecraft.world.level;

public class GameRules {
    public static class BooleanValue {
    }
    public static class Category {
    }
    public static class Key<T> {
    }
}

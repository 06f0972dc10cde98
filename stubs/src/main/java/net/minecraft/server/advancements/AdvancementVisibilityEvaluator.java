// Stand-in for Minecraft 1.20.1: AdvancementVisibilityEvaluator, only the members this mod uses.
package net.minecraft.server.advancements;

public class AdvancementVisibilityEvaluator {
    public static class Output {
    }
}

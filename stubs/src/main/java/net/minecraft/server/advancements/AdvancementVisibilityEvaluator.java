// Stand-in for Minecraft 1.20.1: AdvancementVisibilityEvaluator, only the members this mod uses.
package net.minecraft.server.advancements;

import java.util.function.Predicate;
import net.minecraft.advancements.Advancement;

public class AdvancementVisibilityEvaluator {
    /** Reports every node of the tree as visible when it has a display; a mixin of the mod hooks its start. */
    public static void evaluateVisibility(Advancement advancement, Predicate<Advancement> completed, Output output) {
        report(advancement.m_264348_(), output);
    }

    private static void report(Advancement node, Output output) {
        output.m_264135_(node, node.m_138320_() != null);
        for (Advancement child : node.m_138322_()) report(child, output);
    }

    @FunctionalInterface
    public interface Output {
        void m_264135_(Advancement advancement, boolean visible);
    }
}

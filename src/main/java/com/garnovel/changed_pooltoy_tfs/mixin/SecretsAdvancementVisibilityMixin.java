/*
 * Replaces server-side visibility for the secrets tree so its entries appear one step at a time.
 * Before evaluateVisibility runs, the hook fetches the tree root through m_264348_. For the
 * secrets root it reports every node of the tree to the output itself and cancels the default
 * evaluation. A node counts as visible only if every ancestor is completed and its own m_138320_()
 * is non-null.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import java.util.function.Predicate;

import net.minecraft.advancements.Advancement;
import net.minecraft.server.advancements.AdvancementVisibilityEvaluator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AdvancementVisibilityEvaluator.class)
public class SecretsAdvancementVisibilityMixin {
    @Inject(
            method = "evaluateVisibility(Lnet/minecraft/advancements/Advancement;Ljava/util/function/Predicate;Lnet/minecraft/server/advancements/AdvancementVisibilityEvaluator$Output;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void sequentialClues(Advancement advancement, Predicate<Advancement> completed, AdvancementVisibilityEvaluator.Output output, CallbackInfo ci) {
        Advancement root = advancement.m_264348_();

        if (!root.m_138327_().toString().equals("changed_pooltoy_tfs:secrets/root")) return;

        // The root starts visible. Skipping the original method stops its own results from
        // replacing these reports.
        pooltoy$reveal(root, completed, output, true);
        ci.cancel();
    }

    @Unique
    private static void pooltoy$reveal(Advancement node, Predicate<Advancement> completed, AdvancementVisibilityEvaluator.Output output, boolean visible) {
        // A node with a null m_138320_() is always reported hidden, yet its children can still be
        // shown if it is completed.
        output.m_264135_(node, visible && node.m_138320_() != null);

        // A child is only shown once its parent has been completed
        for (Advancement child : node.m_138322_()) {
            // Hiding also carries down the tree. If house is not completed, blueprints stays
            // hidden, and so does everything below it.
            pooltoy$reveal(child, completed, output, visible && completed.test(node));
        }
    }
}

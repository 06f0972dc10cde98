/*
 * Gives the secrets advancement tree a fixed, hand-placed layout. The hook runs after
 * TreeNodePosition.run has positioned a tree and returns at once unless the root's m_138327_()
 * string is changed_pooltoy_tfs:secrets/root. For that tree it walks every node depth-first and
 * overwrites the automatic position with a coordinate looked up by path.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.TreeNodePosition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TreeNodePosition.class)
public class SecretsAdvancementLayoutMixin {
    @Inject(method = "run", at = @At("TAIL"))
    private static void arrange(Advancement root, CallbackInfo ci) {
        // Every other tree keeps the positions that run already computed.
        if (!root.m_138327_().toString().equals("changed_pooltoy_tfs:secrets/root")) return;

        pooltoy$place(root);
    }

    @Unique
    private static void pooltoy$place(Advancement node) {
        // Paths not listed in the switch, including the root itself, end up at 0, 0.
        float x = 0.0F;
        float y = 0.0F;

        switch (node.m_138327_().m_135815_()) {
            case "secrets/house" -> x = 1.0F;
            case "secrets/blueprints" -> x = 2.0F;
            case "secrets/orbit_orbit" -> x = 3.0F;
            // Negative y places a node above the root's row. For example, quiet_life at 0, -3 sits
            // three rows up in the root's column.
            case "secrets/essence_of_a_killer" -> { x = 1.0F; y = -1.5F; }
            case "secrets/shes_a_killer_queen" -> { x = 1.0F; y = -3.0F; }
            case "secrets/quiet_life" -> { x = 0.0F; y = -3.0F; }
            case "secrets/a_life_at_the_pool" -> { x = 1.0F; y = -4.5F; }
            case "secrets/collar_path" -> { x = 4.0F; y = -1.5F; }
            case "secrets/collar_breaks" -> { x = 5.0F; y = -1.5F; }
            case "secrets/forgiving" -> { x = 6.0F; y = -2.3F; }
            case "secrets/payback" -> { x = 6.0F; y = -0.7F; }
            case "secrets/revenge" -> { x = 7.0F; y = -0.7F; }
            case "secrets/spin_path" -> { x = 3.0F; y = 1.5F; }
            case "secrets/spin_blueprint" -> { x = 4.0F; y = 1.5F; }
            case "secrets/spin" -> { x = 5.0F; y = 1.5F; }
            case "secrets/gyro_hat" -> { x = 6.0F; y = 0.7F; }
            case "secrets/wrecking_balls" -> { x = 6.0F; y = 2.3F; }
        }

        // A node whose m_138320_() is null gets no position, but its children are still visited
        // below.
        if (node.m_138320_() != null) {
            node.m_138320_().m_14978_(x, y);
        }

        // Recursing through the children checks nodes at any depth against the same table,
        // whatever their parent.
        for (Advancement child : node.m_138322_()) {
            pooltoy$place(child);
        }
    }
}

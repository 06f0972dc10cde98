/*
 * Decides whether a player's transfur form may use steel balls: no form is allowed, while feral
 * shapes and pup forms are refused. A form counts as a pup when its id path matches pup() or any
 * class in its class chain has a simple name ending in "Pup".
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.EntityShape;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public final class SteelBallForms {
    private SteelBallForms() {
    }

    public static boolean allowed(Player player) {
        TransfurVariantInstance<?> form = ProcessTransfur.getPlayerTransfurVariant(player);
        return form == null || allowedForm(form.getChangedEntity(), form.getFormId());
    }

    public static boolean allowedForm(ChangedEntity entity, ResourceLocation id) {
        if (entity.getEntityShape() == EntityShape.FERAL) return false;
        if (id != null && pup(id.m_135815_())) return false;
        for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass()) {
            if (type.getSimpleName().endsWith("Pup")) return false;
        }
        return true;
    }

    private static boolean pup(String path) {
        // Matches "pup" as a whole underscore-separated word, e.g. "pup_wolf" or "dark_pup", but
        // not "puppet" or "guppy".
        return path.equals("pup") || path.startsWith("pup_") || path.endsWith("_pup") || path.contains("_pup_");
    }
}

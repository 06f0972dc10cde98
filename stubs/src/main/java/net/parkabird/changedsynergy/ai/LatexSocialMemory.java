// Stand-in for Changed Synergy: LatexSocialMemory, only the members this mod uses.
package net.parkabird.changedsynergy.ai;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.server.level.ServerPlayer;

public class LatexSocialMemory {
    public static boolean isSocialLatex(ChangedEntity body) {
        return false;
    }

    public static boolean isOrganic(ChangedEntity body) {
        return false;
    }

    /** The players each creature has bonded with. */
    private static final java.util.Map<ChangedEntity, java.util.Set<java.util.UUID>> BONDS = new java.util.WeakHashMap<>();

    public static boolean isBonded(ChangedEntity body, ServerPlayer player) {
        java.util.Set<java.util.UUID> bonded = BONDS.get(body);
        return bonded != null && player != null && bonded.contains(player.m_20148_());
    }

    public static void bond(ChangedEntity body, ServerPlayer player) {
        BONDS.computeIfAbsent(body, b -> new java.util.HashSet<>()).add(player.m_20148_());
    }
}

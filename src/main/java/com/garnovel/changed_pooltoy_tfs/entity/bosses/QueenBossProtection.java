/*
 * Singles out the standalone Queen boss NPC, a latex_killer_queen flagged as the Queen boss with
 * no underlying player, so a player in Queen form never counts.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import net.minecraft.world.entity.LivingEntity;

public final class QueenBossProtection {
    private QueenBossProtection() {
    }

    /**
     * True only for the independent Queen NPC, not for a player in Queen form.
     */
    public static boolean isProtected(LivingEntity entity) {
        return entity instanceof latex_killer_queen boss
                && boss.isQueenBoss()
                && boss.getUnderlyingPlayer() == null;
    }
}

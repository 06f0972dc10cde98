// Stand-in for Minecraft 1.20.1: TargetingConditions, only the members this mod uses.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private final boolean isCombat;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    public static TargetingConditions m_148352_() {
        return new TargetingConditions(true);
    }

    public boolean test(LivingEntity source, LivingEntity target) {
        // Unlike the game, line of sight and alliance are never checked here.
        if (source == target || !target.m_6084_() || target.m_5833_()) return false;
        return !isCombat || !target.m_20147_();
    }
}

// Stand-in for Minecraft 1.20.1: CombatTracker, only the members this mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
    private final LivingEntity f_19277_;

    public CombatTracker(LivingEntity entity) {
        this.f_19277_ = entity;
    }

    public Component getDeathMessage() {
        return Component.m_237110_("death.attack.generic", f_19277_.m_5446_());
    }
}

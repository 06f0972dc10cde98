/*
 * Builds damage sources for the two pop damage types by resolving their keys in the level's
 * damage-type registry. A missing entry throws rather than yielding null.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class PooltoyDamageSources {
    public static DamageSource pop(Level level) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
                .m_246971_(PooltoyDamageTypes.POP));
    }

    public static DamageSource needlePop(Level level) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
                .m_246971_(PooltoyDamageTypes.NEEDLE_POP));
    }
}

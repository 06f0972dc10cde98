/*
 * Resource keys naming five damage types in the changed_pooltoy_tfs namespace. The types
 * themselves live in the damage-type registry, and PooltoyDamageSources turns the two pop keys
 * into damage sources; ImplosionEvents builds its sources from IMPLODE (the imploding pooltoy
 * itself) and IMPLOSION (those caught in the blast). KILLER_QUEEN_BOMB builds its location directly rather than through
 * modResource.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class PooltoyDamageTypes {
    public static final ResourceKey<DamageType> POP =
            ResourceKey.m_135785_(Registries.f_268580_, changed_pooltoy_tfs.modResource("pop"));
    public static final ResourceKey<DamageType> NEEDLE_POP =
            ResourceKey.m_135785_(Registries.f_268580_, changed_pooltoy_tfs.modResource("needle_pop"));
    public static final ResourceKey<DamageType> KILLER_QUEEN_BOMB =
            ResourceKey.m_135785_(Registries.f_268580_,
                    new ResourceLocation("changed_pooltoy_tfs", "killer_queen_bomb"));
    public static final ResourceKey<DamageType> IMPLODE =
            ResourceKey.m_135785_(Registries.f_268580_, changed_pooltoy_tfs.modResource("implode"));
    public static final ResourceKey<DamageType> IMPLOSION =
            ResourceKey.m_135785_(Registries.f_268580_, changed_pooltoy_tfs.modResource("implosion"));
}

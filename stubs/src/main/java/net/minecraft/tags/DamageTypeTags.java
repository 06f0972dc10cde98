// Stand-in for Minecraft 1.20.1: DamageTypeTags, only the members this mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    /** The tag a death-rescue check skips (damage that nothing may prevent). */
    public static final TagKey<DamageType> f_268738_ =
            TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", "bypasses_invulnerability"));
    /** The tag a ranged-attack check requires. */
    public static final TagKey<DamageType> f_268524_ =
            TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", "is_projectile"));
}

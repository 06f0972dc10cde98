// Stand-in for Minecraft 1.20.1: DamageSources, only the members this mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    private final RegistryAccess registries;

    public DamageSources(RegistryAccess registries) {
        this.registries = registries;
    }

    private DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(registries.m_175515_(Registries.f_268580_).m_246971_(key), direct, causing);
    }

    public DamageSource m_269425_() {
        return source(DamageTypes.MAGIC, null, null);
    }

    public DamageSource m_269333_(LivingEntity attacker) {
        return source(DamageTypes.f_268566_, attacker, attacker);
    }

    public DamageSource m_269390_(Entity projectile, Entity thrower) {
        return source(DamageTypes.THROWN, projectile, thrower);
    }
}

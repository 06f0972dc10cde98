// Stand-in for Minecraft 1.20.1: DamageTypes, only the members this mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    ResourceKey<DamageType> f_268464_ = create("player_attack");
    ResourceKey<DamageType> f_268566_ = create("mob_attack");
    ResourceKey<DamageType> f_286979_ = create("generic_kill");
    ResourceKey<DamageType> MAGIC = create("magic");
    ResourceKey<DamageType> THROWN = create("thrown");

    private static ResourceKey<DamageType> create(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", name));
    }
}

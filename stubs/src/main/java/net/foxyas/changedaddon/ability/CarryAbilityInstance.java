// Stand-in for Changed Addon: CarryAbilityInstance, only the members this mod uses.
package net.foxyas.changedaddon.ability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class CarryAbilityInstance {
    public static final TagKey<EntityType<?>> CAN_CARRY = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("changed_addon", "can_carry"));

    /** Picks up the target when its type may be carried; returns whether it may. */
    public boolean Run(Entity target) {
        return target != null && target.m_6095_().m_204039_(CAN_CARRY);
    }
}

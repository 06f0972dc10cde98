/*
 * Declares entity-type tag keys in the changed_pooltoy_tfs namespace. POOLTOYS decides which
 * transfur parents and entities pooltoy_checker counts as pooltoys.
 */
package com.garnovel.changed_pooltoy_tfs.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class modtags {
    public static class EntityTypes {

        public static final TagKey<EntityType<?>> CAN_WEAR_EXOSKELETON =
                TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("changed_pooltoy_tfs", "can_wear_exoskeleton"));

        public static final TagKey<EntityType<?>> POOLTOYS =
                TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("changed_pooltoy_tfs", "pooltoys"));
    }
}

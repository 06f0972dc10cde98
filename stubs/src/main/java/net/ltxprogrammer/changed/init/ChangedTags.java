// Stand-in for Changed: ChangedTags, only the members this mod uses.
package net.ltxprogrammer.changed.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class ChangedTags {
    public static class EntityTypes {
        public static final TagKey<EntityType<?>> BENIGN_LATEXES = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("changed", "benign_latexes"));
    }
}

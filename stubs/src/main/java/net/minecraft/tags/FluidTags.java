// Stand-in for Minecraft 1.20.1: FluidTags, only the members this mod uses.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public class FluidTags {
    /** The tag a swimming check measures the fluid height of (water). */
    public static final TagKey<Fluid> f_13131_ = TagKey.m_203882_(
            ResourceKey.<Fluid>m_135788_(new ResourceLocation("minecraft", "fluid")), new ResourceLocation("minecraft", "water"));
}

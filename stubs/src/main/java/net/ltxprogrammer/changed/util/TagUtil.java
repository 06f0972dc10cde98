// Stand-in for Changed: TagUtil, only the members this mod uses.
package net.ltxprogrammer.changed.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class TagUtil {
    public static ResourceLocation getResourceLocation(CompoundTag tag, String key) {
        return ResourceLocation.m_135820_(tag.m_128461_(key));
    }
}

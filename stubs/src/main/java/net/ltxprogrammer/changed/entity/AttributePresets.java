// Stand-in for Changed: AttributePresets, only the members this mod uses.
package net.ltxprogrammer.changed.entity;

import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class AttributePresets {
    public static void catLike(AttributeMap attributes) {
    }
}

// Stand-in for Minecraft 1.20.1: AttributeMap, only the members this mod uses.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        if (supplier != null) supplier.copyInto(instances);
    }

    public AttributeInstance m_22146_(Attribute attribute) {
        // The game returns null for an attribute the type lacks; this stub creates one at its
        // default.
        return instances.computeIfAbsent(attribute, AttributeInstance::new);
    }
}

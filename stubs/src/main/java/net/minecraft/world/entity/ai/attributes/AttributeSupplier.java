// Stand-in for Minecraft 1.20.1: AttributeSupplier, only the members this mod uses.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    AttributeSupplier(Map<Attribute, Double> baseValues) {
        this.baseValues = Map.copyOf(baseValues);
    }

    void copyInto(Map<Attribute, AttributeInstance> instances) {
        baseValues.forEach((attribute, value) -> {
            AttributeInstance instance = new AttributeInstance(attribute);
            instance.m_22100_(value);
            instances.put(attribute, instance);
        });
    }

    public static class Builder {
        private final Map<Attribute, Double> baseValues = new HashMap<>();

        public Builder() {
        }

        public Builder add(Attribute attribute) {
            baseValues.put(attribute, attribute.getDefaultValue());
            return this;
        }

        /**
         * Once built, Minecraft's builder throws UnsupportedOperationException on this call; this
         * stub just stores the value.
         */
        public Builder add(Attribute attribute, double value) {
            baseValues.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(baseValues);
        }
    }
}

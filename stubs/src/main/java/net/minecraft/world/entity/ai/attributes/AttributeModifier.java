// Stand-in for Minecraft 1.20.1: AttributeModifier, only the members this mod uses.
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {
    public static class Operation<T> {
    }
}

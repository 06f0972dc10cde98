// Stand-in for Minecraft 1.20.1: Attribute, only the members this mod uses.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}

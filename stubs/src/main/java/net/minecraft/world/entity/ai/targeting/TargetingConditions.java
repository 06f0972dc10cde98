// Stand-in for Minecraft 1.20.1: TargetingConditions, only the members this mod uses.
package net.minecraft.world.entity.ai.targeting;

public class TargetingConditions {
}

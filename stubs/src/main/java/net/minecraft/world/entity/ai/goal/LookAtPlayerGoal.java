// Stand-in for Minecraft 1.20.1: LookAtPlayerGoal, only the members this mod uses.
package net.minecraft.world.entity.ai.goal;

public class LookAtPlayerGoal {
}

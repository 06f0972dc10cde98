// Stand-in for Minecraft 1.20.1: EntityDataSerializers, only the members this mod uses.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
}

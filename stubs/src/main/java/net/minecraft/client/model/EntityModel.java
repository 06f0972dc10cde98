// Stand-in for Minecraft 1.20.1: EntityModel, only the members this mod uses.
package net.minecraft.client.model;

public class EntityModel<T> {
}

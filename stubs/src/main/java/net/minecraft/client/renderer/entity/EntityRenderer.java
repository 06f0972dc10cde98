// Stand-in for Minecraft 1.20.1: EntityRenderer, only the members this mod uses.
package net.minecraft.client.renderer.entity;

public class EntityRenderer<T> {
}

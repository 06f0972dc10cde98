// Stand-in for Minecraft 1.20.1: ResourceKey, only the members this mod uses.
package net.minecraft.resources;

public class ResourceKey<T> {
}

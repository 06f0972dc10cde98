// Stand-in for Minecraft 1.20.1: ResourceLocation, only the members this mod uses.
package net.minecraft.resources;

public class ResourceLocation {
}

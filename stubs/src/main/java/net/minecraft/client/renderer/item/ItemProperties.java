// Stand-in for Minecraft 1.20.1: ItemProperties, only the members this mod uses.
package net.minecraft.client.renderer.item;

public class ItemProperties {
}

// Stand-in for Minecraft 1.20.1: LevelRenderer, only the members this mod uses.
package net.minecraft.client.renderer;

public class LevelRenderer {
}

// Stand-in for Minecraft 1.20.1: PlayerRenderer, only the members this mod uses.
package net.minecraft.client.renderer.entity.player;

public class PlayerRenderer {
}

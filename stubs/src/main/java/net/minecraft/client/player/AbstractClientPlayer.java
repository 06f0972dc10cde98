// Stand-in for Minecraft 1.20.1: AbstractClientPlayer, only the members this mod uses.
package net.minecraft.client.player;

public class AbstractClientPlayer {
}

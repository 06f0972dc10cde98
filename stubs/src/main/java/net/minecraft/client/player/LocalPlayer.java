// Stand-in for Minecraft 1.20.1: LocalPlayer, only the members this mod uses.
package net.minecraft.client.player;

public class LocalPlayer {
}

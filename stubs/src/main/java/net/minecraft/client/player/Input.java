// Stand-in for Minecraft 1.20.1: Input, only the members this mod uses.
package net.minecraft.client.player;

public class Input {
}

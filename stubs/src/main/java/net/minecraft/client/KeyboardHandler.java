// Stand-in for Minecraft 1.20.1: KeyboardHandler, only the members this mod uses.
package net.minecraft.client;

public class KeyboardHandler {
}

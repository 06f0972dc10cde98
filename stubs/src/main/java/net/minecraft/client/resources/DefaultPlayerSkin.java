// Stand-in for Minecraft 1.20.1: DefaultPlayerSkin, only the members this mod uses.
package net.minecraft.client.resources;

public class DefaultPlayerSkin {
}

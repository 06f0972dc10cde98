// Stand-in for Minecraft 1.20.1: CubeDeformation, only the members this mod uses.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
}

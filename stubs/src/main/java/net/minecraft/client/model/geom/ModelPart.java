// Stand-in for Minecraft 1.20.1: ModelPart, only the members this mod uses.
package net.minecraft.client.model.geom;

public class ModelPart {
    public static class Cube {
    }
}

// Stand-in for Minecraft 1.20.1: PartPose, only the members this mod uses.
package net.minecraft.client.model.geom;

public class PartPose {
}

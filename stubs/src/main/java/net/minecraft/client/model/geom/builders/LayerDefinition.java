// Stand-in for Minecraft 1.20.1: LayerDefinition, only the members this mod uses.
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
}

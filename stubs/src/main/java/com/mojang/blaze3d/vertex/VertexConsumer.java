// Stand-in for Minecraft 1.20.1 (blaze3d): VertexConsumer, only the members this mod uses.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}

// Stand-in for Minecraft 1.20.1 (blaze3d): PoseStack, only the members this mod uses.
package com.mojang.blaze3d.vertex;

public interface PoseStack {
    public static class Pose {
    }
}

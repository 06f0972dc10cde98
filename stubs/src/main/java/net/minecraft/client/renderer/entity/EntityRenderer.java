// Stand-in for Minecraft 1.20.1: EntityRenderer, only the members this mod uses.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public Vec3 m_7860_(T entity, float partialTick) {
        return new Vec3(0.0, 0.0, 0.0);
    }

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffers, int light) {
    }

    /**
     * Null here; in the game each renderer must supply this abstract method.
     */
    public ResourceLocation m_5478_(T entity) {
        return null;
    }
}

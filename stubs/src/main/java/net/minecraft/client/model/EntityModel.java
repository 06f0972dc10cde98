// Stand-in for Minecraft 1.20.1: EntityModel, only the members this mod uses.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public boolean f_102609_;
    public boolean f_102610_ = true;

    protected EntityModel() {
    }

    /**
     * Empty here; in Minecraft this and the render method below are abstract.
     */
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
    }

    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                        float red, float green, float blue, float alpha) {
    }
}

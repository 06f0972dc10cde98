/*
 * Draws the hat as an item by reusing the shared item instance of GyroHatModel over the white
 * concrete texture. Each call positions the model in the item's space, draws it, and restores the
 * pose stack.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

final class GyroHatItemRenderer extends BlockEntityWithoutLevelRenderer {
    GyroHatItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        // Balanced by the pop at the end so the transforms below do not leak into later rendering.
        pose.m_85836_();
        pose.m_85837_(0.5D, -0.15D, 0.5D);
        // The negative Y and Z scale flips the model, and the 0.8 factor shrinks it to fit the
        // item slot.
        pose.m_85841_(0.8F, -0.8F, -0.8F);
        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110431_(new ResourceLocation("minecraft", "textures/block/white_concrete.png")));
        // Full white colour, so the per-part multipliers in the model are the final tints.
        GyroHatModel.item().m_7695_(pose, consumer, light, overlay, 1F, 1F, 1F, 1F);
        pose.m_85849_();
    }
}

// Stand-in for Minecraft 1.20.1: BlockEntityWithoutLevelRenderer, only the members this mod uses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class BlockEntityWithoutLevelRenderer {
    public BlockEntityWithoutLevelRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet modelSet) {
    }

    /**
     * Draws nothing here; the game renders the item's special model.
     */
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack,
                          MultiBufferSource buffers, int light, int overlay) {
    }
}

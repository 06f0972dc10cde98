/*
 * Render layer that draws a plain glass block around the player's head whenever OrbitEquipment
 * returns a star for that player. The pose is moved onto the head part, offset, turned 180 degrees
 * and scaled before the block is drawn with the layer's light and no overlay.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class StarOfOrbitGlassLayer extends RenderLayer<Player, PlayerModel<Player>> {

    public StarOfOrbitGlassLayer(RenderLayerParent<Player, PlayerModel<Player>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                        Player player, float limbSwing, float limbSwingAmount,
                        float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack stack = OrbitEquipment.getStar(player);
        // Returning here, before the pose is changed, keeps the pose stack balanced.
        if (stack.m_41619_()) return;

        poseStack.m_85836_();

        // Follow the head, then render a glass block around it
        PlayerModel<Player> model = this.m_117386_();
        // Applies the head part's current transform, so the glass follows the head as it turns.
        model.m_5585_().m_104299_(poseStack);

        poseStack.m_85837_(0.0, -0.25, 0.0);

        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f));
        // The block spans 0.625 units per side, and the negative Y and Z factors flip those axes
        // together with the 180 degree turn.
        poseStack.m_85841_(0.625f, -0.625f, -0.625f);

        // A block model spans 0 to 1, so shifting it by half centres it on the point set up above.
        poseStack.m_85837_(-0.5, -0.5, -0.5);

        BlockState defaultGlass = Blocks.f_50058_.m_49966_();
        BlockRenderDispatcher blockRenderer = Minecraft.m_91087_().m_91289_();
        blockRenderer.m_110912_(defaultGlass, poseStack, bufferSource, packedLight, OverlayTexture.f_118083_);

        poseStack.m_85849_();
    }
}

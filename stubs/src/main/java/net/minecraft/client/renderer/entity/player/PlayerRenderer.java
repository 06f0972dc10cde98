// Stand-in for Minecraft 1.20.1: PlayerRenderer, only the members this mod uses.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.resources.ResourceLocation;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

import java.util.List;
import java.util.Map;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        // Builds the model from empty parts and adds no layers, unlike the game, which bakes the
        // player model and adds armor, item and cape layers.
        super(context, new PlayerModel<>(new ModelPart(List.of(), Map.of()), slim), 0.5F);
    }

    /** The player's skin: here always the default one. */
    @Override
    public ResourceLocation m_5478_(AbstractClientPlayer player) {
        return new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");
    }

    @Override
    public void m_7392_(AbstractClientPlayer player, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffers, int light) {
        super.m_7392_(player, entityYaw, partialTick, poseStack, buffers, light);
    }
}

/*
 * Renders the steel ball holster item: the balls stored on the stack under each hand name become a
 * bit mask passed to SteelBallHolsterModel.renderGeometry, marking which sides hold a ball and
 * which ball is a wrecking ball.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public final class SteelBallHolsterItemRenderer extends BlockEntityWithoutLevelRenderer {
    public SteelBallHolsterItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poses, MultiBufferSource buffers, int light, int overlay) {
        // 4 is always set; 1 and 2 mark main-hand and off-hand balls, 8 and 16 their wrecking
        // flags. E.g. a plain main-hand ball and a wrecking off-hand ball give 4|1|2|16 = 23.
        int mask = 4;
        for (InteractionHand hand : InteractionHand.values()) {
            CompoundTag stored = stack.m_41784_().m_128469_(hand.name());
            // Empty entries, other item ids and balls with a "Flight" entry add no bits.
            if (stored.m_128445_("Count") <= 0 || !stored.m_128461_("id").equals("changed_pooltoy_tfs:steel_ball") || stored.m_128469_("tag").m_128403_("Flight")) continue;
            mask |= hand == InteractionHand.MAIN_HAND ? 1 : 2;
            if (stored.m_128469_("tag").m_128471_("WreckingBall")) mask |= hand == InteractionHand.MAIN_HAND ? 8 : 16;
        }
        poses.m_85836_();
        poses.m_85837_(0.5, 0.7, 0.5);
        // Y and Z are mirrored before the geometry is drawn.
        poses.m_85841_(1F, -1F, -1F);
        SteelBallHolsterModel.renderGeometry(poses, buffers, light, mask, true);
        poses.m_85849_();
    }
}

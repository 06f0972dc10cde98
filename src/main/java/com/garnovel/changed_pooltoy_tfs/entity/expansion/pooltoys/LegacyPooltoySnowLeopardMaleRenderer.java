/*
 * Renders a LatexSnowLeopardMale using the parent's model and texture, with particle and
 * translucent layers removed, partial layers wrapped in ExpandedPartialLayer and an
 * ExpandedPooltoyLayer added. The typed scale and getRenderType do the per-frame work, and the
 * LivingEntity overrides only cast and forward.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexSnowLeopardMaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexSnowLeopardMale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoySnowLeopardMaleRenderer extends LatexSnowLeopardMaleRenderer {

    public LegacyPooltoySnowLeopardMaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Filtering before the loop keeps the loop from wrapping layers that are about to be
        // dropped. The Object cast only relaxes the compile-time type check.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // An in-place set keeps list order and size, so the index loop stays in step.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        // The lambda casts to LatexSnowLeopardMale, so this layer assumes every entity it draws is
        // one.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexSnowLeopardMale) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexSnowLeopardMale entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexSnowLeopardMale entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // With bodyVisible false and glowing true, m_110491_ is chosen; bodyVisible true always
        // chooses m_110473_, and only all-false flags give null.
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        if (bodyVisible || translucent) {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
        return null;
    }

    public void scale(LatexSnowLeopardMale entity, PoseStack poseStack, float partialTickTime) {
        // The parent's m_7546_ is named explicitly because calling the unqualified m_7546_ here
        // would loop back into scale through this class's override.
        super.m_7546_(entity, poseStack, partialTickTime);
        float v = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125F;
        // At v = 0 the pose scales by 1.3 on every axis; a positive v trades width for height.
        poseStack.m_85841_(1.3f - v, 1.3f + v, 1.3f - v);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTickTime) {
        this.scale((LatexSnowLeopardMale) entity, poseStack, partialTickTime);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexSnowLeopardMale) entity, bodyVisible, translucent, glowing);
    }
}

/*
 * Reworks the parent dark latex wolf partial renderer. The constructor trims the f_115291_ list,
 * wraps its partial layers and hands a new ExpandedPooltoyLayer to m_115326_. That layer and every
 * render type draw the parent's texture through pooltoyTexture. m_7546_ routes into scale, which
 * adds a 1.3 enlargement squashed by the entity's vertical spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.DarkLatexWolfPartialRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfPartial;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoyDarkWolfPartialRenderer extends DarkLatexWolfPartialRenderer {
    public LegacyPooltoyDarkWolfPartialRenderer(EntityRendererProvider.Context ctx) {
        // Defaults slim to false.
        this(ctx, false);
    }

    public LegacyPooltoyDarkWolfPartialRenderer(EntityRendererProvider.Context ctx, boolean slim) {
        super(ctx, slim);
        // Particle and translucent layers are removed before the loop, so the loop only walks the
        // layers that remain.
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Replaces by index with set, so each wrapped partial layer keeps its original place in
        // the list.
        for (int i = 0; i < f_115291_.size(); ++i){
            if(f_115291_.get(i) instanceof LatexPartialLayer partialLayer)
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partialLayer));
        }
        // Added after the loop, so this layer is never wrapped; the lambda's cast throws if it is
        // handed anything but a DarkLatexWolfPartial.
        m_115326_(new ExpandedPooltoyLayer<>(this, livingEntity -> pooltoyTexture((DarkLatexWolfPartial) livingEntity)));
    }

    private ResourceLocation pooltoyTexture(DarkLatexWolfPartial entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(DarkLatexWolfPartial entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // A visible body always gets m_110473_; an invisible body gets m_110491_ when glowing,
        // m_110473_ when translucent, and null otherwise.
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(pooltoyTexture(entity));
        } else {
            return !bodyVisible && !translucent ? null : RenderType.m_110473_(pooltoyTexture(entity));
        }
    }

    public void scale(DarkLatexWolfPartial pEntitylivingbaseIn, PoseStack matrixStackIn, float pPartialTickTime) {
        // Starts from the parent's scale and then applies the spring factors on top of it.
        super.m_7546_(pEntitylivingbaseIn, matrixStackIn, pPartialTickTime );
        // A spring of 0.8 gives a yScale of -0.1 and factors 1.4, 1.2, 1.4; a zero spring leaves a
        // flat 1.3 on every axis.
        var yScale = (pEntitylivingbaseIn.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, pPartialTickTime) * -0.125F);
        matrixStackIn.m_85841_(1.3f-yScale, 1.3f+yScale, 1.3f-yScale);
    }


    @Override
    public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float pPartialTickTime) {
        scale((DarkLatexWolfPartial) livingEntity, poseStack, pPartialTickTime);
    }

    protected RenderType m_7225_(LivingEntity livingEntity, boolean pBodyVisible, boolean pTranslucent, boolean glowing) {
        return getRenderType((DarkLatexWolfPartial) livingEntity, pBodyVisible, pTranslucent, glowing);

    }
}

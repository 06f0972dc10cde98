/*
 * Draws the latex calico cat as a pooltoy. It drops the parent renderer's particle and translucent
 * latex layers, wraps each partial layer in ExpandedPartialLayer and appends an
 * ExpandedPooltoyLayer. The untyped LivingEntity overrides cast and forward to typed helpers.
 * Those helpers choose the render type from the parent's texture and scale the model to 1.3 with a
 * vertical spring squash.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.basic.LatexCalicoCatRenderer;
import net.foxyas.changedaddon.entity.simple.LatexCalicoCatEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyCalicoCatRenderer extends LatexCalicoCatRenderer {
    public AddonPooltoyCalicoCatRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // Removal happens before wrapping so the indices below are final; the removed layers are
        // not substituted.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Replacing by index leaves each wrapped layer in its original draw position and never
        // resizes the list mid-loop.
        for (int index = 0; index < this.f_115291_.size(); index++)
            if (this.f_115291_.get(index) instanceof LatexPartialLayer layer)
                this.f_115291_.set(index, new ExpandedPartialLayer<>(this, layer));
        // Added after wrapping, so it draws last and is not wrapped; each call casts to
        // LatexCalicoCatEntity for the texture.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexCalicoCatEntity) entity)));
    }

    /**
     * The super call gives the body and the added layer the parent's texture, bypassing any
     * override of it in this class.
     */
    private ResourceLocation pooltoyTexture(LatexCalicoCatEntity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Outline with no normal render uses m_110491_; normal and translucent both off returns
     * null, giving no body render type; otherwise m_110473_ is used, for example when normal is
     * on.
     */
    protected RenderType getRenderType(LatexCalicoCatEntity entity, boolean normalRender, boolean translucent, boolean outlineRender) {
        if (outlineRender && !normalRender)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        else if (!normalRender && !translucent)
            return null;
        else
            return RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(LatexCalicoCatEntity entity, PoseStack poseStack, float partialTicks) {
        // The parent's scale hook runs first; the spring factors multiply on top of it.
        super.m_7546_(entity, poseStack, partialTicks);
        // Spring 0.24 gives springScale -0.03.
        float springScale = -0.125F * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTicks);
        // springScale -0.03 gives 1.33, 1.27, 1.33, which is wider and shorter; spring 0 gives a
        // uniform 1.3.
        poseStack.m_85841_(AddonPooltoyCalicoCat.SCALE - springScale, AddonPooltoyCalicoCat.SCALE + springScale, AddonPooltoyCalicoCat.SCALE - springScale);
    }

    @Override
    public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float partialTicks) {
        // All scaling goes through the typed scale; an entity of any other class fails the cast.
        this.scale((LatexCalicoCatEntity) livingEntity, poseStack, partialTicks);
    }

    protected RenderType m_7225_(LivingEntity livingEntity, boolean normalRender, boolean translucent, boolean outlineRender) {
        // Bridges the untyped render-type hook to the typed getRenderType.
        return this.getRenderType((LatexCalicoCatEntity) livingEntity, normalRender, translucent, outlineRender);
    }
}

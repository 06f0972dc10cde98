/*
 * Draws the Borealis male as a pooltoy by reworking the parent renderer's layer list: the particle
 * and translucent latex layers are dropped, each partial layer is wrapped in ExpandedPartialLayer,
 * and an ExpandedPooltoyLayer is appended. The untyped LivingEntity overrides cast the entity and
 * pass it to typed helpers. Those helpers choose the render type from the pooltoy texture and add
 * a vertical spring squash on top of a fixed 1.3 enlargement.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.advanced.BorealisMaleRenderer;
import net.foxyas.changedaddon.entity.advanced.BorealisMaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyBorealisMaleRenderer extends BorealisMaleRenderer {
    public AddonPooltoyBorealisMaleRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // Removal runs before the wrapping loop so the indices it walks are already final;
        // matching layers are dropped outright, not replaced.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Walking by index and calling set keeps each wrapped layer at its original position in
        // the draw order and never changes the list size during the loop.
        for (int index = 0; index < this.f_115291_.size(); index++)
            if (this.f_115291_.get(index) instanceof LatexPartialLayer layer)
                this.f_115291_.set(index, new ExpandedPartialLayer<>(this, layer));
        // Added after the loop, so this layer comes last and is not wrapped; the lambda casts each
        // entity to BorealisMaleEntity and looks up its texture on every call.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((BorealisMaleEntity) entity)));
    }

    /**
     * Goes through super, so both the body and the added layer use the parent's texture lookup and
     * bypass any override of it in this class.
     */
    private ResourceLocation pooltoyTexture(BorealisMaleEntity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Three cases: outline on with normal off uses m_110491_; normal and translucent both off
     * returns null, so no body render type is given; everything else uses m_110473_. For example,
     * normal off with translucent on and outline off takes the last branch.
     */
    protected RenderType getRenderType(BorealisMaleEntity entity, boolean normalRender, boolean translucent, boolean outlineRender) {
        if (outlineRender && !normalRender)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        else if (!normalRender && !translucent)
            return null;
        else
            return RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    /**
     * Parent scaling is applied first, and the spring stretch multiplies on top of it.
     */
    public void scale(BorealisMaleEntity entity, PoseStack poseStack, float partialTicks) {
        super.m_7546_(entity, poseStack, partialTicks);
        // A spring value of 0.4 gives springScale = -0.125 × 0.4 = -0.05.
        float springScale = -0.125F * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTicks);
        // With springScale -0.05 this scales x and z by 1.35 and y by 1.25, so the body flattens
        // and widens; a spring of 0 gives a uniform 1.3.
        poseStack.m_85841_(AddonPooltoyBorealisMale.SCALE - springScale, AddonPooltoyBorealisMale.SCALE + springScale, AddonPooltoyBorealisMale.SCALE - springScale);
    }

    /**
     * Every scale request is routed to the typed scale; an entity that is not a BorealisMaleEntity
     * fails the cast.
     */
    @Override
    public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float partialTicks) {
        this.scale((BorealisMaleEntity) livingEntity, poseStack, partialTicks);
    }

    /**
     * Same bridge for the render type: the cast entity goes to the typed getRenderType.
     */
    protected RenderType m_7225_(LivingEntity livingEntity, boolean normalRender, boolean translucent, boolean outlineRender) {
        return this.getRenderType((BorealisMaleEntity) livingEntity, normalRender, translucent, outlineRender);
    }
}

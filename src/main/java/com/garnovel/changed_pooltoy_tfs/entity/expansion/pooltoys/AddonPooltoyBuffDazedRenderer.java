/*
 * Draws the Buff Dazed latex entity as a pooltoy by reworking the parent renderer's layers:
 * particle and translucent latex layers are removed, partial layers are wrapped in
 * ExpandedPartialLayer, and an ExpandedPooltoyLayer is added at the end. The LivingEntity-typed
 * overrides cast and forward to typed helpers. These helpers pick the render type from the
 * parent's texture and stretch the model vertically by a spring value on top of a 1.3 enlargement.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.advanced.BuffLatexDazedRenderer;
import net.foxyas.changedaddon.entity.advanced.BuffDazedLatexEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyBuffDazedRenderer extends BuffLatexDazedRenderer {
    public AddonPooltoyBuffDazedRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // Filtering first means the loop below walks the final list, and the matching layers
        // disappear entirely.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Index-based set replaces each partial layer in place, so draw order is preserved and the
        // list size stays fixed while iterating.
        for (int index = 0; index < this.f_115291_.size(); index++)
            if (this.f_115291_.get(index) instanceof LatexPartialLayer layer)
                this.f_115291_.set(index, new ExpandedPartialLayer<>(this, layer));
        // Appended after wrapping, so it draws last and stays unwrapped; the texture is resolved
        // per call after casting to BuffDazedLatexEntity.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((BuffDazedLatexEntity) entity)));
    }

    /**
     * The super call makes the body and the pooltoy layer share the parent's texture, bypassing
     * any override of it in this class.
     */
    private ResourceLocation pooltoyTexture(BuffDazedLatexEntity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Outline on with normal off gives m_110491_; normal and translucent both off gives null,
     * meaning no body render type; any other combination gives m_110473_, including translucent
     * on with normal off.
     */
    protected RenderType getRenderType(BuffDazedLatexEntity entity, boolean normalRender, boolean translucent, boolean outlineRender) {
        if (outlineRender && !normalRender)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        else if (!normalRender && !translucent)
            return null;
        else
            return RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(BuffDazedLatexEntity entity, PoseStack poseStack, float partialTicks) {
        // The parent's typed scale runs first; the spring factors multiply onto it.
        super.m_7546_(entity, poseStack, partialTicks);
        // Example: spring 0.8 gives springScale -0.1.
        float springScale = -0.125F * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTicks);
        // springScale -0.1 yields 1.4, 1.2, 1.4, so positive springs squash height and widen the
        // sides; zero gives a uniform 1.3.
        poseStack.m_85841_(AddonPooltoyBuffDazed.SCALE - springScale, AddonPooltoyBuffDazed.SCALE + springScale, AddonPooltoyBuffDazed.SCALE - springScale);
    }

    @Override
    public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float partialTicks) {
        // The LivingEntity entry point always goes to the typed scale; any other entity class
        // fails the cast.
        this.scale((BuffDazedLatexEntity) livingEntity, poseStack, partialTicks);
    }

    protected RenderType m_7225_(LivingEntity livingEntity, boolean normalRender, boolean translucent, boolean outlineRender) {
        // Bridges the untyped render-type hook to the typed getRenderType above.
        return this.getRenderType((BuffDazedLatexEntity) livingEntity, normalRender, translucent, outlineRender);
    }
}

/*
 * Draws the pooltoy cerberus on top of PureWhiteLatexCerberusRenderer. Construction strips
 * particle and translucent layers, swaps every LatexPartialLayer for an ExpandedPartialLayer
 * wrapping it, then adds an ExpandedPooltoyLayer that uses the parent's texture. At render time,
 * the m_7546_ override casts to PureWhiteLatexCerberus and calls scale, and m_7225_ casts and
 * calls getRenderType. Both rely on pooltoyTexture, so the body and the added layer share one
 * texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.PureWhiteLatexCerberusRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexCerberus;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyPureWhiteCerberusRenderer extends PureWhiteLatexCerberusRenderer {
    public BasePooltoyPureWhiteCerberusRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Filtering first means the loop below never wraps a layer that is about to be dropped.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // Uses an index with set instead of an iterator, so each wrapped layer keeps the slot of
        // the one it replaces.
        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer latexLayer)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexLayer));
        }

        // Added after the wrapping loop, so it is never replaced by it.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((PureWhiteLatexCerberus) entity)));
    }

    private ResourceLocation pooltoyTexture(PureWhiteLatexCerberus entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(PureWhiteLatexCerberus entity, boolean normalVisible, boolean renderEffectVisible, boolean entityGlowing) {
        // Checked first: glowing while not normally visible returns m_110491_ even when
        // renderEffectVisible is false.
        if (entityGlowing && !normalVisible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        } else {
            // Example: normalVisible=false, renderEffectVisible=false, not glowing gives null; any
            // other combination reaching here gives m_110473_.
            return !normalVisible && !renderEffectVisible ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(PureWhiteLatexCerberus entity, PoseStack stack, float partialTick) {
        // The parent's m_7546_ runs first, then the squash factors are added on the same stack.
        super.m_7546_(entity, stack, partialTick);

        // With a simulated spring of -0.8, spring = 0.1, giving factors 1.2, 1.4 and 1.2: taller
        // and narrower. A positive simulated spring gives the opposite, wider and shorter.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        stack.m_85841_(BasePooltoyPureWhiteCerberus.SCALE - spring, BasePooltoyPureWhiteCerberus.SCALE + spring, BasePooltoyPureWhiteCerberus.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        // The cast requires every entity drawn here to be a PureWhiteLatexCerberus.
        this.scale((PureWhiteLatexCerberus) entity, stack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean normalVisible, boolean renderEffectVisible, boolean entityGlowing) {
        return this.getRenderType((PureWhiteLatexCerberus) entity, normalVisible, renderEffectVisible, entityGlowing);
    }
}

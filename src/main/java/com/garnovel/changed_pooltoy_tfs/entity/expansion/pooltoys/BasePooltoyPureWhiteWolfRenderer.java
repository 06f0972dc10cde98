/*
 * Draws the pooltoy wolf on top of PureWhiteLatexWolfRenderer. Its constructor strips particle and
 * translucent layers, wraps partial layers with ExpandedPartialLayer and adds an
 * ExpandedPooltoyLayer that uses the parent's texture. The m_7546_ and m_7225_ overrides cast to
 * PureWhiteLatexWolf and delegate to scale and getRenderType. Those apply the 1.3 base size
 * squashed by the simulated vertical spring and select a render type for the same texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.PureWhiteLatexWolfRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolf;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyPureWhiteWolfRenderer extends PureWhiteLatexWolfRenderer {
    public BasePooltoyPureWhiteWolfRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Filtering happens before wrapping, so no removed layer is wrapped.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // Index-based set swaps each LatexPartialLayer for its wrapper without shifting other
        // layers or changing the list size.
        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer latexLayer)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexLayer));
        }

        // Added after the loop, so it stays unwrapped.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((PureWhiteLatexWolf) entity)));
    }

    private ResourceLocation pooltoyTexture(PureWhiteLatexWolf entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(PureWhiteLatexWolf entity, boolean normalVisible, boolean renderEffectVisible, boolean entityGlowing) {
        // Glowing while not normally visible gives m_110491_ regardless of renderEffectVisible.
        if (entityGlowing && !normalVisible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        } else {
            // Example: with normalVisible false, renderEffectVisible true and no glow, the result
            // is m_110473_; with both false, it is null.
            return !normalVisible && !renderEffectVisible ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(PureWhiteLatexWolf entity, PoseStack stack, float partialTick) {
        // Runs the parent's m_7546_ first, so the squash below adds to its transform.
        super.m_7546_(entity, stack, partialTick);

        // Example: a simulated spring of 0.8 becomes -0.1, giving factors 1.4, 1.2 and 1.4; the
        // first and third factors always move opposite to the second.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        stack.m_85841_(BasePooltoyPureWhiteWolf.SCALE - spring, BasePooltoyPureWhiteWolf.SCALE + spring, BasePooltoyPureWhiteWolf.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        // The cast requires that only PureWhiteLatexWolf entities reach this renderer.
        this.scale((PureWhiteLatexWolf) entity, stack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean normalVisible, boolean renderEffectVisible, boolean entityGlowing) {
        return this.getRenderType((PureWhiteLatexWolf) entity, normalVisible, renderEffectVisible, entityGlowing);
    }
}

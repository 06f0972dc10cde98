/*
 * Draws the pooltoy wolf pup on top of PureWhiteLatexWolfPupRenderer. The constructor removes
 * particle and translucent layers, wraps each LatexPartialLayer in place with ExpandedPartialLayer
 * and appends an ExpandedPooltoyLayer textured from the parent. The m_7546_ and m_7225_ overrides
 * cast to PureWhiteLatexWolfPup and defer to scale and getRenderType. These add the 1.3 base size
 * with a spring squash and choose a render type from that same texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.PureWhiteLatexWolfPupRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolfPup;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyPureWhiteWolfPupRenderer extends PureWhiteLatexWolfPupRenderer {
    public BasePooltoyPureWhiteWolfPupRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Done before wrapping, so the removed layers never reach the loop.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // Replacing by index keeps every wrapped layer at its original position in the list.
        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer latexLayer)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexLayer));
        }

        // Appended last, after wrapping, so the loop never touches it.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((PureWhiteLatexWolfPup) entity)));
    }

    private ResourceLocation pooltoyTexture(PureWhiteLatexWolfPup entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(PureWhiteLatexWolfPup entity, boolean normalVisible, boolean renderEffectVisible, boolean entityGlowing) {
        // Takes priority: glowing with normalVisible false returns m_110491_ even if
        // renderEffectVisible is also false.
        if (entityGlowing && !normalVisible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        } else {
            // Returns null only for normalVisible=false and renderEffectVisible=false;
            // normalVisible=true with anything else gives m_110473_.
            return !normalVisible && !renderEffectVisible ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(PureWhiteLatexWolfPup entity, PoseStack stack, float partialTick) {
        // The parent's m_7546_ is applied before the squash factors below.
        super.m_7546_(entity, stack, partialTick);

        // Example: a simulated spring of 0.4 gives spring = -0.05, so the factors become 1.35,
        // 1.25 and 1.35; a spring of 0 leaves a uniform 1.3.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        stack.m_85841_(BasePooltoyPureWhiteWolfPup.SCALE - spring, BasePooltoyPureWhiteWolfPup.SCALE + spring, BasePooltoyPureWhiteWolfPup.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        // The cast requires every entity passed here to be a PureWhiteLatexWolfPup.
        this.scale((PureWhiteLatexWolfPup) entity, stack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean normalVisible, boolean renderEffectVisible, boolean entityGlowing) {
        return this.getRenderType((PureWhiteLatexWolfPup) entity, normalVisible, renderEffectVisible, entityGlowing);
    }
}

/*
 * Draws LatexTigerShark entities with LatexTigerSharkRenderer, but exchanges the latex effect
 * layers for pooltoy ones and uses one base texture for every render type. The constructor edits
 * the layer list f_115291_ built by super: particle and translucent layers are removed, each
 * LatexPartialLayer becomes an ExpandedPartialLayer, and a new ExpandedPooltoyLayer goes to
 * m_115326_. That layer and getRenderType both take their texture from pooltoyTexture. scale
 * applies the parent's m_7546_ and then stretches or squashes the model by the entity's vertical
 * spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexTigerSharkRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexTigerShark;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BasePooltoyTigerSharkRenderer extends LatexTigerSharkRenderer {

    public BasePooltoyTigerSharkRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Drop the latex effect layers and wrap partial layers for the pooltoy look
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Wraps in place by index, so draw order is preserved and the loop bound stays valid
        // because set never changes the list size.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer layer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, layer));
            }
        }
        // Registered after wrapping, so it is never wrapped. The lambda casts to LatexTigerShark,
        // so an entity of any other type reaching the layer would throw ClassCastException.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexTigerShark) entity)));
    }

    /**
     * Resolves through super.getTextureLocation, so a getTextureLocation override here or in a
     * subclass is skipped.
     */
    private ResourceLocation pooltoyTexture(LatexTigerShark entity) {
        return super.m_5478_(entity);
    }

    @Override
    protected RenderType m_7225_(LatexTigerShark entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing and invisible gives m_110491_; visible or translucent gives m_110473_. A
        // visible, glowing tiger shark therefore takes the second branch, and all flags false
        // returns null.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        else if (visible || translucent)
            return RenderType.m_110473_(this.pooltoyTexture(entity));

        return null;
    }

    @Override
    public void m_7546_(LatexTigerShark livingEntity, PoseStack stack, float partialTickTime) {
        super.m_7546_(livingEntity, stack, partialTickTime);

        // Squash and stretch around the enlarged pooltoy size
        float vSpring = livingEntity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125f;
        // A spring value of -0.4 makes vSpring 0.05, giving 1.25, 1.35, 1.25: slightly taller and
        // thinner around the 1.3 base.
        stack.m_85841_(BasePooltoyTigerShark.SCALE - vSpring, BasePooltoyTigerShark.SCALE + vSpring, BasePooltoyTigerShark.SCALE - vSpring);
    }
}

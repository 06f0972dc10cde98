/*
 * Draws SniperDog entities with LatexSniperDogRenderer, but exchanges its latex effect layers for
 * pooltoy ones and uses a single base texture for every render type. The constructor edits the
 * layer list f_115291_ left by super: particle and translucent layers go, every LatexPartialLayer
 * is wrapped in an ExpandedPartialLayer, and an ExpandedPooltoyLayer is handed to m_115326_.
 * getRenderType and that layer share pooltoyTexture as their texture source. scale lets the
 * parent's m_7546_ run and then squashes the model by the entity's vertical spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexSniperDogRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.SniperDog;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BasePooltoySniperDogRenderer extends LatexSniperDogRenderer {

    public BasePooltoySniperDogRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Drop the latex effect layers and wrap partial layers for the pooltoy look
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // Index-based replacement keeps each wrapped layer in its original draw slot and never
        // changes the list size during the loop.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer layer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, layer));
            }
        }

        // Added once wrapping has finished, so it is not wrapped itself. The lambda casts to
        // SniperDog, so any other entity type reaching it would throw ClassCastException.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((SniperDog) entity)));
    }

    /**
     * Uses super.getTextureLocation, so a getTextureLocation override here or in a subclass is
     * never consulted for these textures.
     */
    private ResourceLocation pooltoyTexture(SniperDog entity) {
        return super.m_5478_(entity);
    }

    @Override
    protected RenderType m_7225_(SniperDog entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing while invisible maps to m_110491_; visible or translucent maps to m_110473_.
        // Visible with glow falls to the second branch, and with every flag false the method
        // returns null.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        else if (visible || translucent)
            return RenderType.m_110473_(this.pooltoyTexture(entity));

        return null;
    }

    @Override
    public void m_7546_(SniperDog livingEntity, PoseStack stack, float partialTickTime) {
        super.m_7546_(livingEntity, stack, partialTickTime);

        // Squash and stretch around the enlarged pooltoy size
        float vSpring = livingEntity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125f;
        // A spring value of 0.4 makes vSpring -0.05, giving 1.35, 1.25, 1.35: a slight squash
        // around the 1.3 base.
        stack.m_85841_(BasePooltoySniperDog.SCALE - vSpring, BasePooltoySniperDog.SCALE + vSpring, BasePooltoySniperDog.SCALE - vSpring);
    }
}

/*
 * Draws the pooltoy form with the parent renderer's texture, swaps the inherited layers for
 * pooltoy ones and adds a spring-driven squash and stretch over a 1.3 scale. The constructor edits
 * the layer list once. At draw time m_7546_ and m_7225_ cast the LivingEntity they receive and
 * forward it to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.basic.LatexKaylaSharkRenderer;
import net.foxyas.changedaddon.entity.simple.LatexKaylaSharkEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyKaylaSharkRenderer extends LatexKaylaSharkRenderer {
    public AddonPooltoyKaylaSharkRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Wraps each LatexPartialLayer in place, which keeps its draw order. set leaves the list
        // size fixed, so the index loop stays valid.
        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // This layer is added after the loop, so it is never wrapped.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexKaylaSharkEntity)entity)));
    }

    /**
     * Calls super.getTextureLocation directly, so the texture always comes from the parent
     * renderer.
     */
    private ResourceLocation pooltoyTexture(LatexKaylaSharkEntity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Invisible and glowing gives m_110491_. Invisible, not glowing and not translucent gives
     * null. Every other case gives m_110473_.
     */
    protected RenderType getRenderType(LatexKaylaSharkEntity entity, boolean visible, boolean translucent, boolean glowing) {
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    /**
     * Runs super.m_7546_ first. Example: a simulated spring of 0.8 gives a term of -0.1, so x and
     * z get 1.4 and y gets 1.2. A spring of 0 gives 1.3 on every axis.
     */
    public void scale(LatexKaylaSharkEntity entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);
        float verticalSpring = entity.getSimulatedSpring(
                SpringType.MODERATE_STRONG,
                SpringType.Direction.VERTICAL,
                partialTick) * -0.125F;
        pose.m_85841_(AddonPooltoyKaylaShark.SCALE - verticalSpring, AddonPooltoyKaylaShark.SCALE + verticalSpring, AddonPooltoyKaylaShark.SCALE - verticalSpring);
    }

    /**
     * Throws ClassCastException for any entity that is not a LatexKaylaSharkEntity.
     */
    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        this.scale((LatexKaylaSharkEntity)entity, stack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexKaylaSharkEntity)entity, visible, translucent, glowing);
    }
}

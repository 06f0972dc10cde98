/*
 * Renders the pooltoy form with the parent renderer's texture, exchanges the inherited layers for
 * pooltoy layers and adds a spring-driven squash and stretch over a 1.3 scale. The constructor
 * changes the layer list once. During drawing, m_7546_ and m_7225_ cast the LivingEntity they
 * receive and forward it to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.advanced.LatexKitsuneMaleRenderer;
import net.foxyas.changedaddon.entity.advanced.LatexKitsuneMaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyKitsuneMaleRenderer extends LatexKitsuneMaleRenderer {
    public AddonPooltoyKitsuneMaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Replaces each LatexPartialLayer with an ExpandedPartialLayer wrapper at the same index,
        // which keeps draw order. Because set keeps the size, the index loop visits each entry
        // once.
        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // This layer is added once the loop has finished, so it is never wrapped.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexKitsuneMaleEntity)entity)));
    }

    /**
     * Uses super.getTextureLocation directly, so the texture is always the parent renderer's.
     */
    private ResourceLocation pooltoyTexture(LatexKitsuneMaleEntity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Invisible plus glowing gives m_110491_. Invisible with neither glowing nor translucent gives
     * null. All remaining cases give m_110473_.
     */
    protected RenderType getRenderType(LatexKitsuneMaleEntity entity, boolean visible, boolean translucent, boolean glowing) {
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    /**
     * super.m_7546_ is applied first. Example: a simulated spring of 1.6 gives a term of -0.2, so
     * x and z get 1.5 and y gets 1.1. At rest, all three axes get 1.3.
     */
    public void scale(LatexKitsuneMaleEntity entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);
        float verticalSpring = entity.getSimulatedSpring(
                SpringType.MODERATE_STRONG,
                SpringType.Direction.VERTICAL,
                partialTick) * -0.125F;
        pose.m_85841_(AddonPooltoyKitsuneMale.SCALE - verticalSpring, AddonPooltoyKitsuneMale.SCALE + verticalSpring, AddonPooltoyKitsuneMale.SCALE - verticalSpring);
    }

    /**
     * Throws ClassCastException when the entity is not a LatexKitsuneMaleEntity.
     */
    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        this.scale((LatexKitsuneMaleEntity)entity, stack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexKitsuneMaleEntity)entity, visible, translucent, glowing);
    }
}

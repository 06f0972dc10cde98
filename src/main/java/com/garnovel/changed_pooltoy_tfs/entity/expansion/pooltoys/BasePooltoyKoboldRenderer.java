/*
 * Draws a LatexKobold as a pooltoy. The constructor strips particle and translucent layers, wraps
 * each LatexPartialLayer in place, and adds an ExpandedPooltoyLayer using pooltoyTexture. m_7546_
 * and m_7225_ cast the entity and forward to scale and getRenderType, which squash the model
 * around BasePooltoyKobold.SCALE and choose a render type from that texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexKoboldRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexKobold;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyKoboldRenderer extends LatexKoboldRenderer {
    public BasePooltoyKoboldRenderer(final EntityRendererProvider.Context context) {
        super(context);

        // The cast to Object keeps the instanceof test compilable for any generic layer type.
        // Removal comes first, so the loop indexes a list that stays the same size.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        for (int i = 0; i < this.f_115291_.size(); ++i) {
            final RenderLayer<?, ?> layer = this.f_115291_.get(i);
            if (layer instanceof LatexPartialLayer partialLayer) {
                // Using set keeps the wrapper at the original index, so drawing order is
                // preserved.
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partialLayer));
            }
        }

        // The lambda casts to LatexKobold, so other entity types reaching this layer throw
        // ClassCastException.
        this.m_115326_(new ExpandedPooltoyLayer<>(
                this,
                livingEntity -> this.pooltoyTexture((LatexKobold) livingEntity)
        ));
    }

    /**
     * Always resolves through the superclass's getTextureLocation.
     */
    private ResourceLocation pooltoyTexture(final LatexKobold entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(final LatexKobold entity, final boolean visible, final boolean translucent, final boolean glowing) {
        // Glowing without visible gives m_110491_. Visible or translucent gives m_110473_, which
        // means glowing is ignored once the entity is visible; all three false returns null.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        return (visible || translucent) ? RenderType.m_110473_(this.pooltoyTexture(entity)) : null;
    }

    public void scale(final LatexKobold entity, final PoseStack poseStack, final float partialTicks) {
        // Uses super.m_7546_ because this class's m_7546_ calls scale, so calling it here would
        // recurse without end.
        super.m_7546_(entity, poseStack, partialTicks);
        final float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTicks) * -0.125f;
        // A simulated spring of 1.6 gives spring -0.2, so the first and third factors are 1.5 and
        // the second is 1.1. With zero spring, all three factors are 1.3.
        poseStack.m_85841_(BasePooltoyKobold.SCALE - spring, BasePooltoyKobold.SCALE + spring, BasePooltoyKobold.SCALE - spring);
    }

    @Override
    public void m_7546_(final LivingEntity entity, final PoseStack poseStack, final float partialTicks) {
        this.scale((LatexKobold) entity, poseStack, partialTicks);
    }

    protected RenderType m_7225_(final LivingEntity entity, final boolean visible, final boolean translucent, final boolean glowing) {
        return this.getRenderType((LatexKobold) entity, visible, translucent, glowing);
    }
}

/*
 * Draws a GreenLizard as a pooltoy. The constructor rebuilds the layer list and adds an
 * ExpandedPooltoyLayer whose texture comes from pooltoyTexture. m_7546_ and m_7225_ cast the
 * entity and forward to scale and getRenderType. Those apply a spring squash around
 * BasePooltoyGreenLizard.SCALE and choose a render type from that same texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.GreenLizardRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.GreenLizard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyGreenLizardRenderer extends GreenLizardRenderer {
    public BasePooltoyGreenLizardRenderer(final EntityRendererProvider.Context context) {
        super(context);

        // The cast to Object lets the instanceof test compile whatever the layer's generic type
        // is. Removal runs before the loop so the loop never sees the list shrink.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        for (int i = 0; i < this.f_115291_.size(); ++i) {
            final RenderLayer<?, ?> layer = this.f_115291_.get(i);
            if (layer instanceof LatexPartialLayer partialLayer) {
                // Using set puts the wrapper at the wrapped layer's index, so the list size and
                // drawing order stay the same.
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partialLayer));
            }
        }

        // The texture lambda casts to GreenLizard, so any other entity type reaching this layer
        // throws ClassCastException.
        this.m_115326_(new ExpandedPooltoyLayer<>(
                this,
                livingEntity -> this.pooltoyTexture((GreenLizard) livingEntity)
        ));
    }

    /**
     * Always goes to the superclass's getTextureLocation.
     */
    private ResourceLocation pooltoyTexture(final GreenLizard entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(final GreenLizard entity, final boolean visible, final boolean translucent, final boolean glowing) {
        // Glowing but not visible gives m_110491_. Otherwise, visible or translucent gives
        // m_110473_, so glowing is ignored once the entity is visible; if all three flags are
        // false, the method returns null.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        return (visible || translucent) ? RenderType.m_110473_(this.pooltoyTexture(entity)) : null;
    }

    public void scale(final GreenLizard entity, final PoseStack poseStack, final float partialTicks) {
        // Calls super.m_7546_ directly, because this class's m_7546_ calls scale and would recurse
        // forever.
        super.m_7546_(entity, poseStack, partialTicks);
        final float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTicks) * -0.125f;
        // If the simulated spring is 0.8, spring becomes -0.1, so the first and third factors are
        // 1.4 and the second is 1.2. If the simulated spring is 0, all three factors are 1.3.
        poseStack.m_85841_(BasePooltoyGreenLizard.SCALE - spring, BasePooltoyGreenLizard.SCALE + spring, BasePooltoyGreenLizard.SCALE - spring);
    }

    @Override
    public void m_7546_(final LivingEntity entity, final PoseStack poseStack, final float partialTicks) {
        this.scale((GreenLizard) entity, poseStack, partialTicks);
    }

    protected RenderType m_7225_(final LivingEntity entity, final boolean visible, final boolean translucent, final boolean glowing) {
        return this.getRenderType((GreenLizard) entity, visible, translucent, glowing);
    }
}

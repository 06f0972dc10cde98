/*
 * Draws a LatexHuman as a pooltoy, in a normal or slim variant. The constructor drops the particle
 * and translucent layers, wraps each LatexPartialLayer in place, and adds an ExpandedPooltoyLayer
 * textured through pooltoyTexture. m_7546_ and m_7225_ cast the entity and forward to scale and
 * getRenderType, which apply a spring squash around BasePooltoyHuman.SCALE and choose a render
 * type from the same texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexHumanRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexHuman;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyHumanRenderer extends LatexHumanRenderer {
    public BasePooltoyHumanRenderer(final EntityRendererProvider.Context context) {
        // Delegates to the other constructor with slim set to false.
        this(context, false);
    }

    public BasePooltoyHumanRenderer(final EntityRendererProvider.Context context, final boolean slim) {
        super(context, slim);

        // The cast to Object lets the instanceof test compile regardless of the layer's generic
        // type. Filtering happens first, so the loop below works on a list that no longer changes
        // size.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        for (int i = 0; i < this.f_115291_.size(); ++i) {
            final RenderLayer<?, ?> layer = this.f_115291_.get(i);
            if (layer instanceof LatexPartialLayer partialLayer) {
                // Replacing through set keeps every index and the order in which layers draw.
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partialLayer));
            }
        }

        // The lambda casts to LatexHuman, so any other entity type reaching this layer throws
        // ClassCastException.
        this.m_115326_(new ExpandedPooltoyLayer<>(
                this,
                livingEntity -> this.pooltoyTexture((LatexHuman) livingEntity)
        ));
    }

    /**
     * Always resolves through the superclass's getTextureLocation.
     */
    private ResourceLocation pooltoyTexture(final LatexHuman entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(final LatexHuman entity, final boolean visible, final boolean translucent, final boolean glowing) {
        // If glowing and not visible, the result is m_110491_. Otherwise m_110473_ is used
        // whenever the entity is visible or translucent, with glowing ignored once visible; if
        // none of the three flags is set, the method returns null.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        return (visible || translucent) ? RenderType.m_110473_(this.pooltoyTexture(entity)) : null;
    }

    public void scale(final LatexHuman entity, final PoseStack poseStack, final float partialTick) {
        // The superclass's scale runs first, so the factors below are applied on top of its
        // transform.
        super.m_7546_(entity, poseStack, partialTick);
        final float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // For a simulated spring of 0.4, spring is -0.05, so the first and third factors are 1.35
        // and the middle one is 1.25. With no spring, all three factors are 1.3.
        poseStack.m_85841_(BasePooltoyHuman.SCALE - spring, BasePooltoyHuman.SCALE + spring, BasePooltoyHuman.SCALE - spring);
    }

    @Override
    public void m_7546_(final LivingEntity entity, final PoseStack poseStack, final float partialTicks) {
        // Casts to LatexHuman, so any other LivingEntity type throws ClassCastException.
        this.scale((LatexHuman) entity, poseStack, partialTicks);
    }

    protected RenderType m_7225_(final LivingEntity entity, final boolean visible, final boolean translucent, final boolean glowing) {
        return this.getRenderType((LatexHuman) entity, visible, translucent, glowing);
    }
}

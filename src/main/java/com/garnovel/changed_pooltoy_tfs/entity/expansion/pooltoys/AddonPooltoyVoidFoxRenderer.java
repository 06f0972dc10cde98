/*
 * Renders the void fox pooltoy by extending VoidFoxRenderer. The constructor drops the particle
 * and translucent layers, wraps LatexPartialLayers in ExpandedPartialLayers and appends an
 * ExpandedPooltoyLayer, all drawn with the parent's texture. m_7546_ and m_7225_ cast the
 * LivingEntity to VoidFoxEntity, so other types throw ClassCastException, and hand it to scale and
 * getRenderType. scale runs the parent's transform and then a spring squash around
 * AddonPooltoyVoidFox.SCALE.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.VoidFoxRenderer;
import net.foxyas.changedaddon.entity.bosses.VoidFoxEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyVoidFoxRenderer extends VoidFoxRenderer {
    public AddonPooltoyVoidFoxRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer
                || (Object) layer instanceof LatexTranslucentLayer);
        // In-place replacement keeps draw order; removeIf has already pruned the list, so the loop
        // sees only the kept layers.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer<?, ?> partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((VoidFoxEntity) entity)));
    }

    /**
     * super.getTextureLocation keeps the parent's texture regardless of overrides in this class.
     */
    private ResourceLocation pooltoyTexture(VoidFoxEntity entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(VoidFoxEntity entity, boolean visible, boolean translucent,
            boolean glowing) {
        // Example: invisible and glowing gives m_110491_, invisible with neither flag gives null,
        // and visible always gives m_110473_.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(VoidFoxEntity entity, PoseStack ps, float partialTick) {
        // super.m_7546_ is required here; this class's m_7546_ calls scale, so this.m_7546_ would
        // loop forever.
        super.m_7546_(entity, ps, partialTick);
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL,
                partialTick) * -0.125F;
        // Example: a simulated spring of 1.6 gives spring -0.2 and values 1.5, 1.1, 1.5.
        ps.m_85841_(AddonPooltoyVoidFox.SCALE - spring, AddonPooltoyVoidFox.SCALE + spring,
                AddonPooltoyVoidFox.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack ps, float partialTick) {
        this.scale((VoidFoxEntity) entity, ps, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((VoidFoxEntity) entity, visible, translucent, glowing);
    }
}

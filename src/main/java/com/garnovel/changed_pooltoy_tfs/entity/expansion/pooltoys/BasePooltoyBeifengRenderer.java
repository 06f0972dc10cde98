/*
 * Client renderer built on the Beifeng renderer. It strips the particle and translucent layers,
 * wraps each LatexPartialLayer in an ExpandedPartialLayer and appends an ExpandedPooltoyLayer that
 * draws with the parent's texture. Both render-type choices use that same texture, and scaling
 * adds a spring-driven squash on top of the parent's scale.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexBeifengRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.Beifeng;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyBeifengRenderer extends LatexBeifengRenderer {
    public BasePooltoyBeifengRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // Entries are replaced by index rather than removed and re-added, so each wrapped layer
        // keeps its place in the draw order.
        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer layer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, layer));
            }
        }

        // Added after the loop, so this layer is never wrapped itself.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((Beifeng) entity)));
    }

    private ResourceLocation pooltoyTexture(Beifeng entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(Beifeng entity, boolean visible, boolean translucent, boolean glowing) {
        // A glowing but invisible entity gets m_110491_, and one that is neither visible nor
        // translucent gets null. Every other case uses m_110473_, for example visible=false with
        // translucent=true.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        else
            return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(Beifeng entity, PoseStack ps, float partialTick) {
        super.m_7546_(entity, ps, partialTick);
        // Example: a spring of 0.8 gives -0.1, so the factors become 1.4, 1.2 and 1.4, wider and
        // flatter. A spring of 0 leaves a uniform 1.3, matching SCALE in the entity class.
        float verticiality = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        ps.m_85841_(BasePooltoyBeifeng.SCALE - verticiality, BasePooltoyBeifeng.SCALE + verticiality, BasePooltoyBeifeng.SCALE - verticiality);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack ps, float partialTick) {
        this.scale((Beifeng) entity, ps, partialTick);
    }

    @Override
    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((Beifeng) entity, visible, translucent, glowing);
    }
}

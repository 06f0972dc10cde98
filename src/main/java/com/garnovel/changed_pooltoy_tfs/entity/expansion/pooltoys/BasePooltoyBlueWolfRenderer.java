/*
 * Renderer for the pooltoy blue wolf, derived from LatexBlueWolfRenderer. It drops the particle
 * and translucent layers, wraps partial layers in ExpandedPartialLayer and adds an
 * ExpandedPooltoyLayer textured like the parent. Render types pick between m_110491_, null and
 * m_110473_ on the parent texture. Scale multiplies the parent's transform by 1.3 adjusted by the
 * entity's vertical spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexBlueWolfRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexBlueWolf;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyBlueWolfRenderer extends LatexBlueWolfRenderer {
    public BasePooltoyBlueWolfRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // The translucent check casts to Object first and is otherwise the same instanceof test as
        // the particle one.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer layer) {
                // Swapped in place by index, so the wrapped layers render in the order the parent
                // set up.
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, layer));
            }
        }

        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexBlueWolf) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexBlueWolf entity) {
        // Uses the parent texture directly, the same one the pooltoy layer lambda resolves.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexBlueWolf entity, boolean visible, boolean translucent, boolean glowing) {
        // When glowing and invisible the result is m_110491_. Otherwise null comes back only if
        // the entity is neither visible nor translucent, so a visible entity always gets
        // m_110473_.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        else
            return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(LatexBlueWolf entity, PoseStack ps, float partialTick) {
        super.m_7546_(entity, ps, partialTick);
        // The spring is scaled by -0.125, so a spring of 1.6 gives -0.2 and factors of 1.5, 1.1
        // and 1.5.
        float verticiality = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        ps.m_85841_(BasePooltoyBlueWolf.SCALE - verticiality, BasePooltoyBlueWolf.SCALE + verticiality, BasePooltoyBlueWolf.SCALE - verticiality);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack ps, float partialTick) {
        // Routes the generic call into the typed scale, and the cast requires a LatexBlueWolf.
        this.scale((LatexBlueWolf) entity, ps, partialTick);
    }

    @Override
    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexBlueWolf) entity, visible, translucent, glowing);
    }
}

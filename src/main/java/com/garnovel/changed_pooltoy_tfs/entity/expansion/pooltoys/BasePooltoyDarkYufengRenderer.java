/*
 * Draws the pooltoy yufeng through DarkLatexYufengRenderer, but with particle and translucent
 * layers removed, partial layers wrapped in ExpandedPartialLayer and an extra ExpandedPooltoyLayer
 * added. Render type and scaling are chosen by getRenderType and scale, which m_7225_ and m_7546_
 * reach after casting the entity to DarkLatexYufeng.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.DarkLatexYufengRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.DarkLatexYufeng;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyDarkYufengRenderer extends DarkLatexYufengRenderer {
    public BasePooltoyDarkYufengRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Dropping these layers first means the loop below walks a list whose size no longer
        // changes, since set only swaps entries in place.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        // The lambda casts each entity to DarkLatexYufeng and returns the parent renderer's
        // texture for it.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, (entity) -> this.pooltoyTexture((DarkLatexYufeng) entity)));
    }

    private ResourceLocation pooltoyTexture(DarkLatexYufeng entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(DarkLatexYufeng entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Glowing with the body hidden takes the m_110491_ branch whatever translucent is;
        // otherwise a hidden, non-translucent body yields null, and all remaining cases get
        // m_110473_.
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        } else {
            return !bodyVisible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(DarkLatexYufeng entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);
        // getSimulatedSpring is scaled by -0.125, then subtracted from SCALE for the first and
        // third arguments and added for the second; for example, spring -0.8 gives scale 0.1 and
        // arguments 1.2, 1.4, 1.2.
        float scale = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        pose.m_85841_(BasePooltoyDarkYufeng.SCALE - scale, BasePooltoyDarkYufeng.SCALE + scale, BasePooltoyDarkYufeng.SCALE - scale);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack pose, float partialTick) {
        this.scale((DarkLatexYufeng) entity, pose, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean showBody, boolean translucent, boolean glowing) {
        return this.getRenderType((DarkLatexYufeng) entity, showBody, translucent, glowing);
    }
}

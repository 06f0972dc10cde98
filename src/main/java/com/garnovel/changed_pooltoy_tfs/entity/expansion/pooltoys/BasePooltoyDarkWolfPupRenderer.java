/*
 * Renders the pooltoy wolf pup on top of DarkLatexWolfPupRenderer with a changed layer list, a
 * texture-based render type choice and spring-driven scaling. The constructor strips particle and
 * translucent layers, wraps partial layers in ExpandedPartialLayer, and appends an
 * ExpandedPooltoyLayer given a function that returns the parent's texture. m_7546_ and m_7225_
 * only cast the entity and forward to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.DarkLatexWolfPupRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfPup;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyDarkWolfPupRenderer extends DarkLatexWolfPupRenderer {
    public BasePooltoyDarkWolfPupRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Removal happens before the wrapping loop so indices stay fixed while it runs, because
        // set never changes the list size.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        this.m_115326_(new ExpandedPooltoyLayer<>(this, (entity) -> this.pooltoyTexture((DarkLatexWolfPup) entity)));
    }

    private ResourceLocation pooltoyTexture(DarkLatexWolfPup entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(DarkLatexWolfPup entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        } else {
            // Examples: glowing with the body hidden gives m_110491_; a hidden body that is not
            // translucent gives null; any visible body gives m_110473_.
            return !bodyVisible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(DarkLatexWolfPup entity, PoseStack pose, float partialTick) {
        // Uses super.m_7546_ rather than this class's own, since that one calls scale and would
        // recurse without end.
        super.m_7546_(entity, pose, partialTick);
        float scale = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        // A spring of 0.8 gives scale -0.1 and arguments 1.4, 1.2, 1.4; a spring of 0 leaves all
        // three at SCALE.
        pose.m_85841_(BasePooltoyDarkWolfPup.SCALE - scale, BasePooltoyDarkWolfPup.SCALE + scale, BasePooltoyDarkWolfPup.SCALE - scale);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack pose, float partialTick) {
        this.scale((DarkLatexWolfPup) entity, pose, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean showBody, boolean translucent, boolean glowing) {
        return this.getRenderType((DarkLatexWolfPup) entity, showBody, translucent, glowing);
    }
}

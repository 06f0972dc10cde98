/*
 * Renders the white knight fusion entity as a pooltoy by editing the layer list its parent
 * renderer builds and by replacing its render type and scale. The constructor edits the inherited
 * f_115291_ list once, after super has filled it. Every later path reads one texture through
 * pooltoyTexture. The m_7546_ and m_7225_ overrides take a LivingEntity, cast it without a check
 * and forward to the typed scale and getRenderType, so any other entity class throws
 * ClassCastException.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexKnightFusion;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyWhiteKnightFusionRenderer extends net.ltxprogrammer.changed.client.renderer.WhiteLatexKnightFusionRenderer {
    public BasePooltoyWhiteKnightFusionRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex particle/translucent layers and swap partial layers for pooltoy versions
        this.f_115291_.removeIf(layer -> layer instanceof net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer || (Object) layer instanceof net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer);
        // Setting by index keeps each wrapped partial layer at its original position in the list;
        // the new ExpandedPartialLayer gets both this renderer and the layer it replaces.
        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer(this, partial));
            }
        }
        // Added after the replacement pass, so the loop above sees only the layers the parent
        // constructor created.
        this.m_115326_(new ExpandedPooltoyLayer(this, entity -> this.pooltoyTexture((WhiteLatexKnightFusion)entity)));
    }

    private ResourceLocation pooltoyTexture(WhiteLatexKnightFusion entity) {
        // Always the parent's texture for the entity. The added layer and both render-type
        // branches share it.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(WhiteLatexKnightFusion entity, boolean visible, boolean translucent, boolean glowing) {
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        // Invisible and not translucent yields null; any other case gets m_110473_. For example,
        // visible=false, translucent=true, glowing=false reaches m_110473_.
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(WhiteLatexKnightFusion entity, PoseStack poseStack, float partialTick) {
        // Goes through super because this class's m_7546_ routes back into scale, and a plain call
        // would recurse.
        super.m_7546_(entity, poseStack, partialTick);
        float spring = entity.getSimulatedSpring(net.ltxprogrammer.changed.entity.SpringType.MODERATE_STRONG, net.ltxprogrammer.changed.entity.SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // Squash and stretch on top of the parent's transform. A simulated spring of 0.8 gives
        // spring -0.1, so x and z scale by 1.4 and y by 1.2. A spring of 0 leaves a uniform 1.3.
        poseStack.m_85841_(BasePooltoyWhiteKnightFusion.SCALE - spring, BasePooltoyWhiteKnightFusion.SCALE + spring, BasePooltoyWhiteKnightFusion.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        this.scale((WhiteLatexKnightFusion)entity, poseStack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((WhiteLatexKnightFusion)entity, visible, translucent, glowing);
    }
}

/*
 * Draws the pooltoy gas wolf pup with the superclass renderer, minus its latex particle and
 * translucent layers, with its partial layers wrapped and a pooltoy layer added. Every texture
 * lookup goes through pooltoyTexture. The render type depends on the visibility flags. m_7546_
 * forwards to scale, which applies SCALE and a vertical squash from the simulated spring after the
 * superclass scaling.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.GasWolfPupRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.GasWolfPup;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyGasWolfPupRenderer extends GasWolfPupRenderer {
    public BasePooltoyGasWolfPupRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex effects and wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Follows removeIf, so it iterates the reduced list; set swaps in place, so the wrapped
        // layers keep their order.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // Registered after the list edits, so it is neither removed nor wrapped; the lambda's cast
        // throws ClassCastException for an entity that is not a GasWolfPup.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((GasWolfPup) entity)));
    }

    private ResourceLocation pooltoyTexture(GasWolfPup entity) {
        // Shared texture source for the added layer and getRenderType, taken from the superclass's
        // getTextureLocation.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(GasWolfPup entity, boolean visible, boolean translucent, boolean glowing) {
        // The glowing-and-invisible case is checked first, so it wins even when translucent is
        // true.
        if (glowing && !visible) return RenderType.m_110491_(this.pooltoyTexture(entity));
        // Only an invisible, non-translucent, non-glowing entity gets null; visible entities
        // always fall through to m_110473_.
        if (!visible && !translucent) return null;
        return RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(GasWolfPup entity, PoseStack pose, float partialTick) {
        // Uses the superclass's m_7546_; calling this class's m_7546_ would loop back into scale.
        super.m_7546_(entity, pose, partialTick);
        // Example: a simulated spring of -0.4 gives 0.05, so the call below gets 1.25, 1.35, 1.25,
        // with the middle value opposite the outer two.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        pose.m_85841_(BasePooltoyGasWolfPup.SCALE - spring, BasePooltoyGasWolfPup.SCALE + spring, BasePooltoyGasWolfPup.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        // Assumes only GasWolfPup entities arrive here; any other type throws ClassCastException.
        this.scale((GasWolfPup) entity, stack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((GasWolfPup) entity, visible, translucent, glowing);
    }
}

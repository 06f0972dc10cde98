/*
 * Draws the pooltoy gas wolf male with the superclass renderer, after stripping its latex particle
 * and translucent layers, wrapping its partial layers and adding a pooltoy layer. Every texture
 * lookup goes through pooltoyTexture. The render type is chosen from the visibility flags. m_7546_
 * routes into scale, which applies SCALE and a vertical squash from the entity's simulated spring
 * on top of the superclass scaling.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.GasWolfMaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.GasWolfMale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyGasWolfMaleRenderer extends GasWolfMaleRenderer {
    public BasePooltoyGasWolfMaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex effects and wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Runs after removeIf, so the indices walk the shortened list; set replaces in place, so
        // each wrapped layer keeps its original position.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // Added after the edits above, so it is neither removed nor wrapped; the lambda's cast
        // throws ClassCastException for an entity that is not a GasWolfMale.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((GasWolfMale) entity)));
    }

    private ResourceLocation pooltoyTexture(GasWolfMale entity) {
        // Gives the layer lambda and getRenderType one shared texture source: the superclass's
        // getTextureLocation.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(GasWolfMale entity, boolean visible, boolean translucent, boolean glowing) {
        // Invisible and glowing picks m_110491_ even when translucent.
        if (glowing && !visible) return RenderType.m_110491_(this.pooltoyTexture(entity));
        // Invisible, opaque and not glowing yields no render type; every other case, including any
        // visible entity, reaches m_110473_ below.
        if (!visible && !translucent) return null;
        return RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(GasWolfMale entity, PoseStack pose, float partialTick) {
        // Calls the superclass's m_7546_ rather than this class's, which forwards back into scale
        // and would recurse.
        super.m_7546_(entity, pose, partialTick);
        // Example: a simulated spring of 0.8 gives -0.1, so the call below gets 1.4, 1.2, 1.4; the
        // middle value always moves opposite to the outer two.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        pose.m_85841_(BasePooltoyGasWolfMale.SCALE - spring, BasePooltoyGasWolfMale.SCALE + spring, BasePooltoyGasWolfMale.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        // The cast assumes this renderer only receives GasWolfMale entities; any other type throws
        // ClassCastException.
        this.scale((GasWolfMale) entity, stack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((GasWolfMale) entity, visible, translucent, glowing);
    }
}

/*
 * Draws LatexSquirrel entities with LatexSquirrelRenderer, but replaces the latex effect layers
 * with pooltoy ones and takes every render type from the base texture. The constructor edits the
 * layer list f_115291_ that super populated: it removes particle and translucent layers, wraps
 * each LatexPartialLayer in an ExpandedPartialLayer, and passes an ExpandedPooltoyLayer to
 * m_115326_. The added layer and getRenderType both obtain their texture from pooltoyTexture.
 * scale runs the parent's m_7546_, then deforms the model by the entity's vertical spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexSquirrelRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexSquirrel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class BasePooltoySquirrelRenderer extends LatexSquirrelRenderer {

    public BasePooltoySquirrelRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Drop the latex effect layers and wrap partial layers for the pooltoy look
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Uses set by index so wrapped layers stay where they were in the draw order, and the loop
        // bound never shifts because the size is unchanged.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer layer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, layer));
            }
        }
        // Comes after the wrapping loop, so this layer is never wrapped. Casting to LatexSquirrel
        // means any other entity type given to the layer throws ClassCastException.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexSquirrel) entity)));
    }

    /**
     * Calls super.getTextureLocation explicitly, so overriding getTextureLocation in this class or
     * a subclass does not change these textures.
     */
    private ResourceLocation pooltoyTexture(LatexSquirrel entity) {
        return super.m_5478_(entity);
    }

    @Override
    protected RenderType m_7225_(LatexSquirrel entity, boolean visible, boolean translucent, boolean glowing) {
        // Invisible and glowing picks m_110491_; visible or translucent picks m_110473_. An
        // invisible, non-glowing, translucent squirrel takes the second branch, and with no flags
        // set the result is null.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        else if (visible || translucent)
            return RenderType.m_110473_(this.pooltoyTexture(entity));

        return null;
    }

    @Override
    public void m_7546_(LatexSquirrel livingEntity, PoseStack stack, float partialTickTime) {
        super.m_7546_(livingEntity, stack, partialTickTime);

        // Squash and stretch around the enlarged pooltoy size
        float vSpring = livingEntity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125f;
        // A spring value of 1.6 makes vSpring -0.2, giving 1.5, 1.1, 1.5: a strong squash that
        // keeps the factors summed the same.
        stack.m_85841_(BasePooltoySquirrel.SCALE - vSpring, BasePooltoySquirrel.SCALE + vSpring, BasePooltoySquirrel.SCALE - vSpring);
    }
}

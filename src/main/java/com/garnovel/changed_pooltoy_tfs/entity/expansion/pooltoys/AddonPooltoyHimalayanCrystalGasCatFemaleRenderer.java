/*
 * Draws CrystalGasCatFemaleEntity as a pooltoy by extending CrystalGasCatFemaleRenderer. During
 * construction it strips particle and translucent layers from the inherited list, rebuilds each
 * partial layer as an ExpandedPartialLayer in the same slot, then passes m_115326_ an
 * ExpandedPooltoyLayer. Textures for the layer and the render types all come from the parent's
 * getTextureLocation through pooltoyTexture. The m_7546_ hook routes to scale, and the m_7225_
 * hook routes to getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.CrystalGasCatFemaleRenderer;
import net.foxyas.changedaddon.entity.simple.CrystalGasCatFemaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class AddonPooltoyHimalayanCrystalGasCatFemaleRenderer extends CrystalGasCatFemaleRenderer {
    public AddonPooltoyHimalayanCrystalGasCatFemaleRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Runs before the wrap pass so indices in the loop refer only to layers that remain.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // Using set at the same index keeps each partial layer's position in the draw order.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer original)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, original));
        }

        // Each entity is cast to CrystalGasCatFemaleEntity, which holds as long as this renderer
        // only draws that type.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((CrystalGasCatFemaleEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(CrystalGasCatFemaleEntity entity) { return super.m_5478_(entity); }

    protected RenderType getRenderType(CrystalGasCatFemaleEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Example: visible false, translucent true and glowing false skips the first two branches
        // and returns the m_110473_ type; visible false with both other flags false returns null.
        if (glowing && !visible)
            return RenderType.m_110491_(pooltoyTexture(entity));
        else if (!visible && !translucent)
            return null;
        else
            return RenderType.m_110473_(pooltoyTexture(entity));
    }

    public void scale(CrystalGasCatFemaleEntity entity, PoseStack matrix, float partialTickTime) {
        // Uses super.m_7546_ rather than this.m_7546_, since the override below calls straight
        // back into scale.
        super.m_7546_(entity, matrix, partialTickTime);
        // Example: a spring of 0.4 gives springOffset = -0.05 and factors 1.35, 1.25, 1.35; a zero spring
        // gives the same 1.3 on every axis.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125f;
        matrix.m_85841_(AddonPooltoyHimalayanCrystalGasCatFemale.SCALE - springOffset, AddonPooltoyHimalayanCrystalGasCatFemale.SCALE + springOffset, AddonPooltoyHimalayanCrystalGasCatFemale.SCALE - springOffset);
    }

    // Routes the renderer's scale hook to the spring-aware scale above.
    @Override
    protected void m_7546_(CrystalGasCatFemaleEntity entity, PoseStack matrix, float partialTickTime) { scale(entity, matrix, partialTickTime); }

    // Routes the renderer's render type hook to the pooltoy render type.
    @Override
    protected RenderType m_7225_(CrystalGasCatFemaleEntity entity, boolean visible, boolean translucent, boolean glowing) { return getRenderType(entity, visible, translucent, glowing); }
}

/*
 * Renders CrystalGasCatMaleEntity as a pooltoy on top of CrystalGasCatMaleRenderer. The
 * constructor takes particle and translucent layers out of the inherited list, puts an
 * ExpandedPartialLayer in place of each partial layer, and hands an ExpandedPooltoyLayer to
 * m_115326_ last. Every texture comes from the parent's getTextureLocation through pooltoyTexture.
 * The m_7546_ hook calls scale, which adds a spring-driven squash to a 1.3 base, and the m_7225_
 * hook calls getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.CrystalGasCatMaleRenderer;
import net.foxyas.changedaddon.entity.simple.CrystalGasCatMaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class AddonPooltoyHimalayanCrystalGasCatMaleRenderer extends CrystalGasCatMaleRenderer {
    public AddonPooltoyHimalayanCrystalGasCatMaleRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Layers are filtered first so that the loop below only indexes layers that stay.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // Each partial layer is rebuilt in its own slot, leaving the draw order unchanged.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer original)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, original));
        }

        // The lambda's cast to CrystalGasCatMaleEntity requires that only that entity type is
        // drawn here.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((CrystalGasCatMaleEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(CrystalGasCatMaleEntity entity) { return super.m_5478_(entity); }

    protected RenderType getRenderType(CrystalGasCatMaleEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // When the entity is visible, the result is always the m_110473_ type; when it is
        // invisible, glowing gives m_110491_, otherwise translucent decides between m_110473_ and
        // null.
        if (glowing && !visible)
            return RenderType.m_110491_(pooltoyTexture(entity));
        else if (!visible && !translucent)
            return null;
        else
            return RenderType.m_110473_(pooltoyTexture(entity));
    }

    public void scale(CrystalGasCatMaleEntity entity, PoseStack matrix, float partialTickTime) {
        // Goes to the parent's m_7546_, because calling this class's m_7546_ would come straight
        // back here.
        super.m_7546_(entity, matrix, partialTickTime);
        // Example: a spring of -0.4 gives springOffset = 0.05 and factors 1.25, 1.35, 1.25, so the body grows
        // taller and thinner.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125f;
        matrix.m_85841_(AddonPooltoyHimalayanCrystalGasCatMale.SCALE - springOffset, AddonPooltoyHimalayanCrystalGasCatMale.SCALE + springOffset, AddonPooltoyHimalayanCrystalGasCatMale.SCALE - springOffset);
    }

    // Routes the renderer's scale hook to the spring-aware scale above.
    @Override
    protected void m_7546_(CrystalGasCatMaleEntity entity, PoseStack matrix, float partialTickTime) { scale(entity, matrix, partialTickTime); }

    // Routes the renderer's render type hook to the pooltoy render type.
    @Override
    protected RenderType m_7225_(CrystalGasCatMaleEntity entity, boolean visible, boolean translucent, boolean glowing) { return getRenderType(entity, visible, translucent, glowing); }
}

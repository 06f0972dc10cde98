/*
 * Draws LatexSnowFoxFoxyasEntity as an inflatable version of its parent renderer. The constructor
 * rewrites the inherited layer list once: it drops particle and translucent layers, swaps each
 * partial layer for an ExpandedPartialLayer and adds a pooltoy layer. Every texture lookup goes
 * through pooltoyTexture, which reads the parent's texture. On each frame, the m_7546_ hook calls
 * scale, and the m_7225_ hook picks a render type from the visibility flags.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.mobs.LatexSnowFoxFoxyasRenderer;
import net.foxyas.changedaddon.entity.advanced.LatexSnowFoxFoxyasEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class AddonPooltoyFoxyasRenderer extends LatexSnowFoxFoxyasRenderer {
    public AddonPooltoyFoxyasRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Removal runs before the wrap loop, so the loop only visits layers that survive, and
        // removeIf keeps the surviving layers in their order.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // Each partial layer is replaced at its own index, so draw order is kept, and the new
        // ExpandedPartialLayer is built from this renderer and the original layer.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer original)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, original));
        }

        // The texture function casts every entity to LatexSnowFoxFoxyasEntity, so it relies on
        // this renderer only ever receiving that type.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexSnowFoxFoxyasEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexSnowFoxFoxyasEntity entity) { return super.m_5478_(entity); }

    protected RenderType getRenderType(LatexSnowFoxFoxyasEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Example: visible false and glowing true gives the m_110491_ type; visible, translucent
        // and glowing all false gives null; any visible entity takes the last branch.
        if (glowing && !visible)
            return RenderType.m_110491_(pooltoyTexture(entity));
        else if (!visible && !translucent)
            return null;
        else
            return RenderType.m_110473_(pooltoyTexture(entity));
    }

    public void scale(LatexSnowFoxFoxyasEntity entity, PoseStack matrix, float partialTickTime) {
        super.m_7546_(entity, matrix, partialTickTime);
        // Example: a spring of 0.8 gives springOffset = -0.1 and factors 1.4, 1.2, 1.4, which squash height
        // and widen the sides; a spring of 0 leaves a uniform 1.3.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125f;
        matrix.m_85841_(AddonPooltoyFoxyas.SCALE - springOffset, AddonPooltoyFoxyas.SCALE + springOffset, AddonPooltoyFoxyas.SCALE - springOffset);
    }

    // Routes the renderer's scale hook to the spring-aware scale above.
    @Override
    protected void m_7546_(LatexSnowFoxFoxyasEntity entity, PoseStack matrix, float partialTickTime) { scale(entity, matrix, partialTickTime); }

    // Routes the renderer's render type hook to the pooltoy render type.
    @Override
    protected RenderType m_7225_(LatexSnowFoxFoxyasEntity entity, boolean visible, boolean translucent, boolean glowing) { return getRenderType(entity, visible, translucent, glowing); }
}

/*
 * Renders HaydenFennecFoxEntity as a pooltoy on top of HaydenFennecFoxRenderer. The constructor
 * edits the inherited layer list in place: it removes particle and translucent layers, replaces
 * partial layers with ExpandedPartialLayer at the same positions, and finally hands an
 * ExpandedPooltoyLayer to m_115326_. The m_7546_ and m_7225_ hooks forward to scale and
 * getRenderType, and both take their texture from the parent renderer through pooltoyTexture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.HaydenFennecFoxRenderer;
import net.foxyas.changedaddon.entity.simple.HaydenFennecFoxEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class AddonPooltoyHaydenFennecFoxRenderer extends HaydenFennecFoxRenderer {
    public AddonPooltoyHaydenFennecFoxRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Filtering first means the index loop below never sees a layer that is about to go.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // Index-based set swaps each partial layer in place, so layer order matches the parent's.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer original)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, original));
        }

        // The cast to HaydenFennecFoxEntity assumes only that entity type reaches this renderer.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((HaydenFennecFoxEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(HaydenFennecFoxEntity entity) { return super.m_5478_(entity); }

    protected RenderType getRenderType(HaydenFennecFoxEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Three outcomes: invisible but glowing uses m_110491_; invisible and not translucent
        // returns null; every other case, including any visible entity, uses m_110473_.
        if (glowing && !visible)
            return RenderType.m_110491_(pooltoyTexture(entity));
        else if (!visible && !translucent)
            return null;
        else
            return RenderType.m_110473_(pooltoyTexture(entity));
    }

    public void scale(HaydenFennecFoxEntity entity, PoseStack matrix, float partialTickTime) {
        // Calls the parent's m_7546_ directly, because this class's own m_7546_ calls scale and
        // would recurse without end.
        super.m_7546_(entity, matrix, partialTickTime);
        // springOffset is the spring times -0.125; for example, a spring of -0.8 gives springOffset = 0.1 and factors
        // 1.2, 1.4, 1.2, which stretch height and narrow the sides.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125f;
        matrix.m_85841_(AddonPooltoyHaydenFennecFox.SCALE - springOffset, AddonPooltoyHaydenFennecFox.SCALE + springOffset, AddonPooltoyHaydenFennecFox.SCALE - springOffset);
    }

    // Routes the renderer's scale hook to the spring-aware scale above.
    @Override
    protected void m_7546_(HaydenFennecFoxEntity entity, PoseStack matrix, float partialTickTime) { scale(entity, matrix, partialTickTime); }

    // Routes the renderer's render type hook to the pooltoy render type.
    @Override
    protected RenderType m_7225_(HaydenFennecFoxEntity entity, boolean visible, boolean translucent, boolean glowing) { return getRenderType(entity, visible, translucent, glowing); }
}

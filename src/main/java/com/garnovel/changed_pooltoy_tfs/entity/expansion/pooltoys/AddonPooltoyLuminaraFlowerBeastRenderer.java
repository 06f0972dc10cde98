/*
 * Draws the pooltoy version of the Luminara flower beast on top of LuminaraFlowerBeastRenderer.
 * The constructor edits the inherited layer list: it drops particle and translucent layers, wraps
 * each partial layer, and adds an ExpandedPooltoyLayer. Every texture lookup goes through
 * pooltoyTexture, which always reads the parent's texture. m_7546_ and m_7225_ are routed to scale
 * and getRenderType, so the parent's m_7546_ still runs before the extra spring-driven stretch.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.advanced.LuminaraFlowerBeastRenderer;
import net.foxyas.changedaddon.entity.advanced.LuminaraFlowerBeastEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class AddonPooltoyLuminaraFlowerBeastRenderer extends LuminaraFlowerBeastRenderer {
    public AddonPooltoyLuminaraFlowerBeastRenderer(EntityRendererProvider.Context context) {
        super(context);
        // This runs before the loop, so the loop's indices cover only the list that remains. The
        // set call keeps each wrapped layer at its old position, so layer order does not change.
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer latexPartialLayer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexPartialLayer));
            }
        }
        // The lambda casts whatever entity it gets to LuminaraFlowerBeastEntity, so any other
        // entity type throws ClassCastException. The layer is added after the edits above, so it
        // is neither removed nor wrapped by them.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LuminaraFlowerBeastEntity) entity)));
    }

    /**
     * Calls super.getTextureLocation, so the parent's texture is used even if a subclass overrides
     * getTextureLocation.
     */
    private ResourceLocation pooltoyTexture(LuminaraFlowerBeastEntity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Example: visible=false, translucent=true, glowing=false gives m_110473_. glowing=true with
     * visible=true also gives m_110473_, because the first branch needs visible to be false.
     */
    protected RenderType getRenderType(LuminaraFlowerBeastEntity entity, boolean visible, boolean translucent, boolean glowing) {
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (visible || translucent) {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
        // Reached only when visible, translucent and glowing are all false.
        return null;
    }

    /**
     * Calls super.m_7546_ rather than m_7546_. This class routes m_7546_ back here, so the plain
     * call would recurse without end.
     */
    public void scale(LuminaraFlowerBeastEntity entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);
        // The spring value is negated and scaled by 0.125: a spring of 0.8 gives springOffset -0.1.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        // With springOffset -0.1 the factors are 1.4, 1.2 and 1.4, so the first and third grow as the
        // second shrinks around 1.3. A spring of zero gives a uniform 1.3.
        pose.m_85841_(AddonPooltoyLuminaraFlowerBeast.SCALE - springOffset, AddonPooltoyLuminaraFlowerBeast.SCALE + springOffset, AddonPooltoyLuminaraFlowerBeast.SCALE - springOffset);
    }

    @Override
    public void m_7546_(LuminaraFlowerBeastEntity entity, PoseStack pose, float partialTick) {
        scale(entity, pose, partialTick);
    }

    /**
     * Delegates so that callers of m_7225_ get the same choice as getRenderType.
     */
    protected RenderType m_7225_(LuminaraFlowerBeastEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return getRenderType(entity, visible, translucent, glowing);
    }
}

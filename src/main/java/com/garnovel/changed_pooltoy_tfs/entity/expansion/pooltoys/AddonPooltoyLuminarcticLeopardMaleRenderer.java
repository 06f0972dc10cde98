/*
 * Draws the pooltoy Luminarctic leopard male on top of LuminarcticLeopardMaleRenderer. The
 * constructor strips the particle and translucent layers, wraps each partial layer in place, and
 * adds an ExpandedPooltoyLayer whose texture comes from pooltoyTexture. m_7225_ and m_7546_
 * delegate to getRenderType and scale. The parent's m_7546_ result is kept, and a vertical-spring
 * stretch around 1.3 is added after it.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.LuminarcticLeopardMaleRenderer;
import net.foxyas.changedaddon.entity.bosses.LuminarcticLeopardMaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class AddonPooltoyLuminarcticLeopardMaleRenderer extends LuminarcticLeopardMaleRenderer {
    public AddonPooltoyLuminarcticLeopardMaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Filtering first means the loop only sees layers that stay. set replaces each wrapped
        // layer without shifting the others.
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer latexPartialLayer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexPartialLayer));
            }
        }
        // A non-LuminarcticLeopardMaleEntity reaching this lambda fails the cast with
        // ClassCastException. This layer is added after the edits, so it is never removed or
        // wrapped.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LuminarcticLeopardMaleEntity) entity)));
    }

    /**
     * The super call pins the texture to the parent's getTextureLocation result.
     */
    private ResourceLocation pooltoyTexture(LuminarcticLeopardMaleEntity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Example: visible=true, glowing=true gives m_110473_, and visible=false, glowing=true gives
     * m_110491_. translucent only matters when visible and glowing are both false.
     */
    protected RenderType getRenderType(LuminarcticLeopardMaleEntity entity, boolean visible, boolean translucent, boolean glowing) {
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (visible || translucent) {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
        // Only reached when visible, translucent and glowing are all false.
        return null;
    }

    public void scale(LuminarcticLeopardMaleEntity entity, PoseStack pose, float partialTick) {
        // The super call is required. m_7546_ here calls scale, so calling it again would never
        // end.
        super.m_7546_(entity, pose, partialTick);
        // A spring of 1.6 gives springOffset -0.2.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        // Scale -0.2 gives factors 1.5, 1.1 and 1.5, and a spring of zero keeps all three at 1.3,
        // the entity's SCALE.
        pose.m_85841_(AddonPooltoyLuminarcticLeopardMale.SCALE - springOffset, AddonPooltoyLuminarcticLeopardMale.SCALE + springOffset, AddonPooltoyLuminarcticLeopardMale.SCALE - springOffset);
    }

    @Override
    public void m_7546_(LuminarcticLeopardMaleEntity entity, PoseStack pose, float partialTick) {
        scale(entity, pose, partialTick);
    }

    /**
     * Delegates so that m_7225_ and getRenderType always agree.
     */
    protected RenderType m_7225_(LuminarcticLeopardMaleEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return getRenderType(entity, visible, translucent, glowing);
    }
}

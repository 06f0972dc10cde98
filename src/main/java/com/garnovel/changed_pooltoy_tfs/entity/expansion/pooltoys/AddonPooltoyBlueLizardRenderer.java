/*
 * Draws a BlueLizard as an enlarged pooltoy. In the constructor, particle and translucent layers
 * are stripped from the parent's layer list, partial layers are wrapped in ExpandedPartialLayer,
 * and an ExpandedPooltoyLayer is passed to m_115326_. The overrides m_7546_ and m_7225_ cast the
 * entity and delegate to scale and getRenderType. scale multiplies a spring-squashed 1.3 factor
 * onto the parent transform, and getRenderType chooses between two render types built from the
 * parent texture, or returns null.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.basic.BlueLizardRenderer;
import net.foxyas.changedaddon.entity.simple.BlueLizard;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyBlueLizardRenderer extends BlueLizardRenderer {
    public AddonPooltoyBlueLizardRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Removal happens first so that the wrapping loop sees a list that no longer changes size.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        for (int layerIdx = 0; layerIdx < this.f_115291_.size(); ++layerIdx) {
            // Each match is replaced at the same index, so the wrapped layer keeps the original
            // draw position.
            if (this.f_115291_.get(layerIdx) instanceof LatexPartialLayer layer) {
                this.f_115291_.set(layerIdx, new ExpandedPartialLayer<>(this, layer));
            }
        }
        // The lambda casts to BlueLizard, so this layer only works for entities of that type.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((BlueLizard) entity)));
    }

    private ResourceLocation pooltoyTexture(BlueLizard entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(BlueLizard entity, boolean visible, boolean translucent, boolean glowing) {
        // Example: glowing with visible false gives the m_110491_ type; visible or translucent
        // gives m_110473_; otherwise the method returns null.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        return visible || translucent ? RenderType.m_110473_(this.pooltoyTexture(entity)) : null;
    }

    public void scale(BlueLizard entity, PoseStack poseStack, float partialTickTime) {
        // The parent's transform comes first, and the spring factors are applied on top of it.
        super.m_7546_(entity, poseStack, partialTickTime);
        // The simulated spring is multiplied by -0.125. For example, 0.4 becomes -0.05, which
        // gives x and z 1.35 and y 1.25; when the spring is 0, all three axes are 1.3.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime) * -0.125F;
        poseStack.m_85841_(AddonPooltoyBlueLizard.SCALE - spring, AddonPooltoyBlueLizard.SCALE + spring, AddonPooltoyBlueLizard.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTickTime) {
        scale((BlueLizard) entity, poseStack, partialTickTime);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return getRenderType((BlueLizard) entity, visible, translucent, glowing);
    }
}

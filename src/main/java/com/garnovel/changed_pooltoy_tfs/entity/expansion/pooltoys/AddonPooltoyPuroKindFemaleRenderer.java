/*
 * Draws the female Puro kind as a pooltoy. The constructor removes the parent's latex particle and
 * translucent layers, swaps each latex partial layer for a wrapped one at the same index, and adds
 * a pooltoy layer fed by the parent's texture. The overridden render-type and scale hooks cast to
 * the Puro kind and pass to typed helpers: the first picks a render type from visibility flags,
 * and the second adds spring-based squash and stretch after the parent's scaling.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.PuroKindFemaleRenderer;
import net.foxyas.changedaddon.entity.simple.PuroKindFemaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyPuroKindFemaleRenderer extends PuroKindFemaleRenderer {
    public AddonPooltoyPuroKindFemaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Runs before the wrapping loop, so removed layers are never wrapped.
        f_115291_.removeIf(renderLayer -> renderLayer instanceof LatexParticlesLayer || (Object) renderLayer instanceof LatexTranslucentLayer);
        // Replace latex partial layers with their pooltoy-aware versions
        for (int i = 0; i < f_115291_.size(); i++) {
            // Setting by index keeps draw order and list size the same, so the loop's bound stays
            // valid.
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
        }
        // This layer is added last, so it draws after the parent's layers. The lambda's cast means
        // only Puro kind female entities may reach it.
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((PuroKindFemaleEntity) entity)));
    }

    /**
     * Calls the parent's getTextureLocation directly, so both the render type and the pooltoy
     * layer use the parent's texture.
     */
    private ResourceLocation pooltoyTexture(PuroKindFemaleEntity entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(PuroKindFemaleEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // This branch is checked first, so a glowing, invisible entity gets it whatever
        // translucent is. Invisible, non-translucent, non-glowing gives null. Invisible with
        // translucent true and glowing false falls to the last branch.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (!visible && !translucent) {
            return null;
        } else {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
    }

    public void scale(PuroKindFemaleEntity entity, PoseStack poseStack, float partialTick) {
        // The parent's scaling comes first, and the scale below multiplies onto it.
        super.m_7546_(entity, poseStack, partialTick);
        // Squash and stretch with the vertical spring
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // Example: a simulated spring of -0.8 gives spring 0.1, so X and Z shrink to 1.2 and Y
        // grows to 1.4. A zero spring keeps a uniform SCALE of 1.3.
        poseStack.m_85841_(AddonPooltoyPuroKindFemale.SCALE - spring, AddonPooltoyPuroKindFemale.SCALE + spring, AddonPooltoyPuroKindFemale.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        // scale calls the parent's m_7546_ rather than this override, so the call does not loop
        // back here.
        scale((PuroKindFemaleEntity) entity, poseStack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // A null render type from the helper is passed straight back.
        return getRenderType((PuroKindFemaleEntity) entity, visible, translucent, glowing);
    }
}

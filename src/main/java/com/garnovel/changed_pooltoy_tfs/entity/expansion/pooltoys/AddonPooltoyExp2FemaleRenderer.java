/*
 * Renders the Exp2Female pooltoy on top of Exp2FemaleRenderer. It strips particle and translucent
 * layers, wraps partial layers and adds an ExpandedPooltoyLayer. Rendering calls arrive through
 * m_7546_ and m_7225_, which cast the LivingEntity and forward it to scale and getRenderType. Both
 * resolve the texture through pooltoyTexture and so through the parent's getTextureLocation.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.Exp2FemaleRenderer;
import net.foxyas.changedaddon.entity.simple.Exp2FemaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyExp2FemaleRenderer extends Exp2FemaleRenderer {

    public AddonPooltoyExp2FemaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        f_115291_.removeIf(layer ->
                layer instanceof LatexParticlesLayer
                        || (Object) layer instanceof LatexTranslucentLayer
        );
        // Replacing by index keeps each wrapped layer where the original sat. Since set leaves the
        // size unchanged, the bound holds throughout the loop.
        for (int i = 0; i < f_115291_.size(); i++) {
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // Added after the loop, so the pooltoy layer is never wrapped. Its texture lambda casts to
        // Exp2FemaleEntity.
        m_115326_(new ExpandedPooltoyLayer<>(this, pooltoy -> pooltoyTexture((Exp2FemaleEntity) pooltoy)));
    }

    private net.minecraft.resources.ResourceLocation pooltoyTexture(Exp2FemaleEntity pooltoy) {
        return super.m_5478_(pooltoy);
    }

    protected net.minecraft.client.renderer.RenderType getRenderType(Exp2FemaleEntity pooltoy,
                                                                     boolean shouldRender,
                                                                     boolean defaultTranslucent,
                                                                     boolean forGlowing) {
        // With shouldRender false, forGlowing wins over defaultTranslucent. With shouldRender
        // true, neither flag matters and m_110473_ is returned.
        if (forGlowing && !shouldRender) {
            return net.minecraft.client.renderer.RenderType.m_110491_(pooltoyTexture(pooltoy));
        }
        if (!shouldRender && !defaultTranslucent) {
            // Reached only when shouldRender, defaultTranslucent and forGlowing are all false.
            return null;
        }
        return net.minecraft.client.renderer.RenderType.m_110473_(pooltoyTexture(pooltoy));
    }

    public void scale(Exp2FemaleEntity pooltoy, PoseStack poseStack, float ticks) {
        super.m_7546_(pooltoy, poseStack, ticks);
        // Starting from the parent's transform, a spring of 0.4 gives vert -0.05 and factors 1.35,
        // 1.25, 1.35.
        float vert = pooltoy.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, ticks) * -0.125F;
        poseStack.m_85841_(AddonPooltoyExp2Female.SCALE - vert, AddonPooltoyExp2Female.SCALE + vert, AddonPooltoyExp2Female.SCALE - vert);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float ticks) {
        // Entities that are not Exp2FemaleEntity would fail this cast.
        scale((Exp2FemaleEntity) entity, poseStack, ticks);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean shouldRender, boolean defaultTranslucent, boolean forGlowing) {
        return getRenderType((Exp2FemaleEntity) entity, shouldRender, defaultTranslucent, forGlowing);
    }
}

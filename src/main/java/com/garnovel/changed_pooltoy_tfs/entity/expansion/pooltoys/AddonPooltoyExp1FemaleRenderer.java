/*
 * Renders the Exp1Female pooltoy through Exp1FemaleRenderer with a reshaped layer list and a 1.3
 * scale that springs vertically. The constructor removes particle and translucent layers, wraps
 * the partial layers, and appends an ExpandedPooltoyLayer. The overridden m_7546_ and m_7225_ cast
 * their LivingEntity and forward it to scale and getRenderType. Every texture lookup goes through
 * pooltoyTexture, which asks the parent's getTextureLocation.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.Exp1FemaleRenderer;
import net.foxyas.changedaddon.entity.simple.Exp1FemaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyExp1FemaleRenderer extends Exp1FemaleRenderer {

    public AddonPooltoyExp1FemaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        f_115291_.removeIf(layer ->
                layer instanceof LatexParticlesLayer
                        || (Object) layer instanceof LatexTranslucentLayer
        );
        // Each LatexPartialLayer is replaced by a wrapper in the same slot, so order is kept and
        // the size, and with it the loop bound, never changes.
        for (int i = 0; i < f_115291_.size(); i++) {
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        m_115326_(new ExpandedPooltoyLayer<>(this, pooltoy -> pooltoyTexture((Exp1FemaleEntity) pooltoy)));
    }

    private net.minecraft.resources.ResourceLocation pooltoyTexture(Exp1FemaleEntity pooltoy) {
        // The direct super call means an override of getTextureLocation in this class would not
        // change what the pooltoy layer and the render types use.
        return super.m_5478_(pooltoy);
    }

    protected net.minecraft.client.renderer.RenderType getRenderType(Exp1FemaleEntity pooltoy,
                                                                     boolean shouldRender,
                                                                     boolean defaultTranslucent,
                                                                     boolean forGlowing) {
        // This branch and the null return apply only when shouldRender is false. For example,
        // shouldRender false, defaultTranslucent true and forGlowing false falls through to
        // m_110473_.
        if (forGlowing && !shouldRender) {
            return net.minecraft.client.renderer.RenderType.m_110491_(pooltoyTexture(pooltoy));
        }
        if (!shouldRender && !defaultTranslucent) {
            return null;
        }
        return net.minecraft.client.renderer.RenderType.m_110473_(pooltoyTexture(pooltoy));
    }

    public void scale(Exp1FemaleEntity pooltoy, PoseStack poseStack, float ticks) {
        // The parent's transform is applied first, then the spring factors. A spring of 0.8 gives
        // vert -0.1 and factors 1.4, 1.2, 1.4.
        super.m_7546_(pooltoy, poseStack, ticks);
        float vert = pooltoy.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, ticks) * -0.125F;
        poseStack.m_85841_(AddonPooltoyExp1Female.SCALE - vert, AddonPooltoyExp1Female.SCALE + vert, AddonPooltoyExp1Female.SCALE - vert);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float ticks) {
        // The cast is unchecked, so this expects only Exp1FemaleEntity instances.
        scale((Exp1FemaleEntity) entity, poseStack, ticks);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean shouldRender, boolean defaultTranslucent, boolean forGlowing) {
        return getRenderType((Exp1FemaleEntity) entity, shouldRender, defaultTranslucent, forGlowing);
    }
}

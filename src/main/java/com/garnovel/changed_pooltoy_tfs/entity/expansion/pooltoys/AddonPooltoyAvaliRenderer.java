/*
 * Reuses AvaliRenderer but strips out its latex particle and translucent layers, wraps each
 * partial layer in ExpandedPartialLayer, and adds an ExpandedPooltoyLayer that is fed the entity's
 * stock texture. Body render types are rebuilt from that same stock texture. The pose is scaled to
 * 1.3 and squashed or stretched by the entity's simulated vertical spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.advanced.AvaliRenderer;
import net.foxyas.changedaddon.entity.advanced.AvaliEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/** Renders the native addon model/texture without the latex particle and translucent layers. */
public class AddonPooltoyAvaliRenderer extends AvaliRenderer {
    public AddonPooltoyAvaliRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Layers are removed before the wrapping loop runs, so the indices in that loop refer to
        // the filtered list.
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer ||
                (Object) layer instanceof LatexTranslucentLayer);
        // An index loop with set() replaces each partial layer in place, which keeps the order in
        // which layers are drawn.
        for (int i = 0; i < f_115291_.size(); ++i) {
            if (f_115291_.get(i) instanceof LatexPartialLayer partial) {
                f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((AvaliEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(AvaliEntity entity) {
        // The explicit super call returns the parent's texture even if this class or a subclass
        // overrides getTextureLocation.
        return super.m_5478_(entity);
    }

    protected RenderType m_7225_(AvaliEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Glowing but not visible selects the m_110491_ type. Visible or translucent selects
        // m_110473_, with visible taking precedence over glowing. With all three flags false, the
        // method returns null.
        if (glowing && !visible) return RenderType.m_110491_(pooltoyTexture(entity));
        return (visible || translucent) ? RenderType.m_110473_(pooltoyTexture(entity)) : null;
    }

    @Override
    public void m_7546_(AvaliEntity entity, PoseStack poseStack, float partialTick) {
        super.m_7546_(entity, poseStack, partialTick);
        // The spring is scaled by -0.125. For example, a spring of 0.8 gives springOffset = -0.1, so the call
        // below receives 1.4, 1.2, 1.4, which widens and flattens the body. A spring of 0 leaves a
        // uniform 1.3.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        // Applied after the parent's scale, so it stacks on top of whatever transform super.scale
        // already set.
        poseStack.m_85841_(AddonPooltoyAvali.SCALE - springOffset, AddonPooltoyAvali.SCALE + springOffset, AddonPooltoyAvali.SCALE - springOffset);
    }
}

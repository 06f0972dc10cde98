/*
 * Pooltoy renderer for the white tiger. After the parent constructor builds its layers, the
 * constructor removes the latex particle and translucent layers, wraps each partial layer in
 * ExpandedPartialLayer and then adds an ExpandedPooltoyLayer. At draw time, m_7225_ and m_7546_
 * cast the entity to LatexWhiteTiger and delegate to getRenderType and scale, which both take
 * their texture from pooltoyTexture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.entity.beast.LatexWhiteTiger;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyWhiteTigerRenderer extends net.ltxprogrammer.changed.client.renderer.LatexWhiteTigerRenderer {
    public BasePooltoyWhiteTigerRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex particle/translucent layers and swap partial layers for pooltoy versions
        this.f_115291_.removeIf(layer -> layer instanceof net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer || (Object) layer instanceof net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer);
        // Loops by index and replaces in place, so positions and ordering of the remaining layers
        // stay as the parent built them.
        for (int i = 0; i < this.f_115291_.size(); ++i) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer(this, partial));
            }
        }
        // Must come after the loop; the lambda's cast assumes this renderer only ever draws
        // LatexWhiteTiger entities.
        this.m_115326_(new ExpandedPooltoyLayer(this, entity -> this.pooltoyTexture((LatexWhiteTiger)entity)));
    }

    private ResourceLocation pooltoyTexture(net.ltxprogrammer.changed.entity.beast.LatexWhiteTiger entity) {
        // Single source of the texture; it always delegates to the parent's getTextureLocation.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(net.ltxprogrammer.changed.entity.beast.LatexWhiteTiger entity, boolean visible, boolean translucent, boolean glowing) {
        // Only invisible glowing entities take the m_110491_ path.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        // The nested check returns null for an invisible, non-translucent entity. A translucent or
        // visible one gets m_110473_.
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(net.ltxprogrammer.changed.entity.beast.LatexWhiteTiger entity, PoseStack poseStack, float partialTick) {
        // Uses super so the parent transform is applied once; this class's m_7546_ calls back into
        // scale.
        super.m_7546_(entity, poseStack, partialTick);
        // Multiplying by -0.125 inverts and damps the spring; a simulated 0.4 becomes -0.05.
        float spring = entity.getSimulatedSpring(net.ltxprogrammer.changed.entity.SpringType.MODERATE_STRONG, net.ltxprogrammer.changed.entity.SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // With spring -0.05, x and z scale by 1.35 and y by 1.25.
        poseStack.m_85841_(BasePooltoyWhiteTiger.SCALE - spring, BasePooltoyWhiteTiger.SCALE + spring, BasePooltoyWhiteTiger.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        // Unchecked cast; any entity that is not a LatexWhiteTiger throws ClassCastException here.
        this.scale((LatexWhiteTiger)entity, poseStack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexWhiteTiger)entity, visible, translucent, glowing);
    }
}

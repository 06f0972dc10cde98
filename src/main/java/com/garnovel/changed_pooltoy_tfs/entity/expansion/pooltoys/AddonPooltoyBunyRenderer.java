/*
 * Draws the Buny as a pooltoy by editing the parent renderer's layers: particle and translucent
 * latex layers are removed, partial layers become ExpandedPartialLayer wrappers, and an
 * ExpandedPooltoyLayer is added. The LivingEntity overrides cast to BunyEntity and hand off to
 * typed methods. Those methods choose a render type from the parent's texture and apply a
 * spring-driven squash on top of a 1.3 enlargement.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.basic.BunyRenderer;
import net.foxyas.changedaddon.entity.simple.BunyEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyBunyRenderer extends BunyRenderer {
    public AddonPooltoyBunyRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // Done before wrapping so the loop indices refer to the final list; removed layers are not
        // replaced by anything.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // The set call inside an index loop swaps layers without shifting them, preserving draw
        // order and list size.
        for (int index = 0; index < this.f_115291_.size(); index++)
            if (this.f_115291_.get(index) instanceof LatexPartialLayer layer)
                this.f_115291_.set(index, new ExpandedPartialLayer<>(this, layer));
        // Appended last and left unwrapped; each call casts to BunyEntity to fetch the texture.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((BunyEntity) entity)));
    }

    /**
     * Uses super so that both the body and the added layer share the parent's texture lookup.
     */
    private ResourceLocation pooltoyTexture(BunyEntity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Outline without normal render uses m_110491_; neither normal nor translucent returns null,
     * so no body render type; all remaining cases use m_110473_.
     */
    protected RenderType getRenderType(BunyEntity entity, boolean normalRender, boolean translucent, boolean outlineRender) {
        if (outlineRender && !normalRender)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        else if (!normalRender && !translucent)
            return null;
        else
            return RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(BunyEntity entity, PoseStack poseStack, float partialTicks) {
        // Calls the parent's scale hook directly, since this class overrides m_7546_ to route
        // here.
        super.m_7546_(entity, poseStack, partialTicks);
        // Spring -0.4 gives springScale 0.05.
        float springScale = -0.125F * entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTicks);
        // springScale 0.05 gives 1.25, 1.35, 1.25: a negative spring makes the model taller and
        // narrower, and a zero spring keeps a uniform 1.3.
        poseStack.m_85841_(AddonPooltoyBuny.SCALE - springScale, AddonPooltoyBuny.SCALE + springScale, AddonPooltoyBuny.SCALE - springScale);
    }

    @Override
    public void m_7546_(LivingEntity livingEntity, PoseStack poseStack, float partialTicks) {
        // Any entity that is not a BunyEntity fails this cast.
        this.scale((BunyEntity) livingEntity, poseStack, partialTicks);
    }

    protected RenderType m_7225_(LivingEntity livingEntity, boolean normalRender, boolean translucent, boolean outlineRender) {
        // Forwards the untyped render-type hook to the typed version.
        return this.getRenderType((BunyEntity) livingEntity, normalRender, translucent, outlineRender);
    }
}

/*
 * Draws the Wolfy pooltoy by reshaping the addon's WolfyRenderer. The constructor drops particle
 * and translucent layers, swaps each LatexPartialLayer for an ExpandedPartialLayer at the same
 * index, and adds an ExpandedPooltoyLayer that looks up the parent's texture. m_7546_ and m_7225_
 * cast to WolfyEntity and delegate to scale and getRenderType. Those apply AddonPooltoyWolfy.SCALE
 * with a spring-driven squash and choose a render type from the same texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.WolfyRenderer;
import net.foxyas.changedaddon.entity.simple.WolfyEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyWolfyRenderer extends WolfyRenderer {

    public AddonPooltoyWolfyRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Done before the loop, so the loop only sees layers that stay in the list.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        for (int i = 0; i < this.f_115291_.size(); i++) {
            // Each match is replaced in place, keeping draw order; non-partial layers are left
            // untouched.
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        // The lambda casts to WolfyEntity before reading the texture.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((WolfyEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(WolfyEntity entity) {
        // super bypasses any getTextureLocation override in this class, so layer and render type
        // always use the parent's texture.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(WolfyEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Takes priority over the other branches: glowing and not visible returns m_110491_
        // regardless of translucent.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }

        // Null only when neither visible nor translucent is set; either flag alone gives
        // m_110473_.
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(WolfyEntity entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);
        // Example: a simulated spring of -0.4 gives 0.05, so the first and third factors become
        // 1.25 and the second becomes 1.35, stretching the model upward.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        pose.m_85841_(AddonPooltoyWolfy.SCALE - spring, AddonPooltoyWolfy.SCALE + spring, AddonPooltoyWolfy.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        this.scale((WolfyEntity) entity, stack, partialTick);
    }

    @Override
    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Casting throws ClassCastException if the entity is not a WolfyEntity.
        return this.getRenderType((WolfyEntity) entity, visible, translucent, glowing);
    }
}

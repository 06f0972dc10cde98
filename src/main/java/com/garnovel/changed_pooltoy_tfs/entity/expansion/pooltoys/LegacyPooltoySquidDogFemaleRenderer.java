/*
 * Renders a LatexSquidDogFemale on the parent renderer, editing its layer list at construction and
 * overriding the parent's typed scale to add a spring stretch. m_7546_ and m_7225_ cast to
 * LatexSquidDogFemale and forward to scale and getRenderType, whose render types always use the
 * parent's texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexSquidDogFemaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexSquidDogFemale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoySquidDogFemaleRenderer extends LatexSquidDogFemaleRenderer {

    public LegacyPooltoySquidDogFemaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Particle and translucent layers are removed before partial layers are wrapped. The
        // Object cast widens the static type so the second test compiles.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // Replacement is index-based, so list size and order are unchanged.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        // The pooltoy layer is added last and is given pooltoyTexture through a lambda that casts
        // the entity.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexSquidDogFemale) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexSquidDogFemale entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexSquidDogFemale entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Glowing with a hidden body takes m_110491_. For example, bodyVisible false, translucent
        // true and glowing false takes m_110473_.
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        if (bodyVisible || translucent) {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
        return null;
    }

    /**
     * Overrides the parent's typed scale and calls super.scale first, so the parent's scaling is
     * kept and the spring stretch multiplies onto it.
     */
    public void scale(LatexSquidDogFemale squiddog, PoseStack poseStack, float time) {
        super.m_7546_(squiddog, poseStack, time);
        // s = 0.8 yields v = -0.1 and scales of 1.4, 1.2, 1.4.
        float v = squiddog.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, time) * -0.125F;
        poseStack.m_85841_(1.3f - v, 1.3f + v, 1.3f - v);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTickTime) {
        this.scale((LatexSquidDogFemale) entity, poseStack, partialTickTime);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexSquidDogFemale) entity, bodyVisible, translucent, glowing);
    }
}

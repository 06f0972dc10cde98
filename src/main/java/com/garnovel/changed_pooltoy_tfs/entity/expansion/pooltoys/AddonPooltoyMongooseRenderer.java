/*
 * Builds a renderer for the mongoose pooltoy from the parent renderer. The constructor removes the
 * particle and translucent latex layers, wraps each LatexPartialLayer in place as an
 * ExpandedPartialLayer, and adds an ExpandedPooltoyLayer that draws with the parent's texture. The
 * render type uses that texture too. The per-frame factors come from AddonPooltoyMongoose.SCALE
 * and the entity's simulated vertical spring. The LivingEntity-typed overrides cast to
 * MongooseEntity and forward to the typed methods.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.basic.MongooseRenderer;
import net.foxyas.changedaddon.entity.simple.MongooseEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyMongooseRenderer extends MongooseRenderer {
    public AddonPooltoyMongooseRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Replace latex layers with pooltoy ones
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer ||
                (Object) layer instanceof LatexTranslucentLayer);

        // Uses set at the same index, so the wrapped layers keep their draw order. The loop runs
        // on the list that removeIf has already shortened.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer latexLayer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexLayer));
            }
        }

        // Appended after the loop, so it sits at the end of the layer list.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((MongooseEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(MongooseEntity entity) {
        // The explicit super call makes the texture come from MongooseRenderer's
        // getTextureLocation.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(MongooseEntity entity, boolean normal, boolean translucent, boolean glow) {
        // With glow set and normal clear, for example (false, false, true), m_110491_ is used. Any
        // call with normal or translucent set otherwise gets m_110473_. With all three flags
        // false, the result is null.
        if (glow && !normal) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        if (normal || translucent) {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
        return null;
    }

    public void scale(MongooseEntity entity, PoseStack pose, float partialTicks) {
        super.m_7546_(entity, pose, partialTicks);
        // With a spring of 0.4, springOffset is -0.05, so the factors are (1.35, 1.25, 1.35). A spring
        // of 0 leaves all three at 1.3. These apply after the parent's m_7546_ has changed pose.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTicks) * -0.125F;
        pose.m_85841_(AddonPooltoyMongoose.SCALE - springOffset, AddonPooltoyMongoose.SCALE + springOffset, AddonPooltoyMongoose.SCALE - springOffset);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack pose, float partialTicks) {
        // Throws ClassCastException if the entity is not a MongooseEntity.
        this.scale((MongooseEntity) entity, pose, partialTicks);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean normal, boolean translucent, boolean glow) {
        // Same cast-and-forward as m_7546_, here for the render type.
        return this.getRenderType((MongooseEntity) entity, normal, translucent, glow);
    }
}

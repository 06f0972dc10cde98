/*
 * Draws a LatexSquidDogMale on the parent renderer's model and texture, with particle and
 * translucent layers filtered out, partial layers wrapped and an ExpandedPooltoyLayer appended
 * once at construction. Per frame, the cast-and-forward overrides send work to getRenderType and
 * to the typed scale, which adds a spring stretch to the parent's scaling.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexSquidDogMaleRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexSquidDogMale;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class LegacyPooltoySquidDogMaleRenderer extends LatexSquidDogMaleRenderer {

    public LegacyPooltoySquidDogMaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // This must run before the wrapping loop so removed layers are not wrapped. The Object
        // cast is only for the compile-time check.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                // Each partial layer is wrapped where it stood, so draw order holds.
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        // Added last. The lambda casts, so only LatexSquidDogMale entities can be drawn by it
        // without a ClassCastException.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexSquidDogMale) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexSquidDogMale entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexSquidDogMale entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        if (glowing && !bodyVisible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        if (bodyVisible || translucent) {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
        // Null only when bodyVisible, translucent and glowing are all false.
        return null;
    }

    public void scale(LatexSquidDogMale squiddog, PoseStack poseStack, float time) {
        super.m_7546_(squiddog, poseStack, time);
        // With spring s = -0.4, v = 0.05, giving 1.25, 1.35, 1.25 on x, y, z.
        float v = squiddog.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, time) * -0.125F;
        poseStack.m_85841_(1.3f - v, 1.3f + v, 1.3f - v);
    }

    /**
     * This override and the scale override form one path: m_7546_ calls this.scale, which calls
     * super.scale and never super.m_7546_.
     */
    @Override
    public void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTickTime) {
        this.scale((LatexSquidDogMale) entity, poseStack, partialTickTime);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexSquidDogMale) entity, bodyVisible, translucent, glowing);
    }
}

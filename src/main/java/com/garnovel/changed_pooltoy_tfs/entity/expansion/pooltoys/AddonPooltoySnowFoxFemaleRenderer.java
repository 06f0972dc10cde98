/*
 * Draws the female snow fox as a pooltoy. The constructor takes the parent renderer's layers,
 * removes the latex particle and translucent ones, wraps each partial layer, and appends a pooltoy
 * layer that uses the parent's texture. Render types are built from that texture. Scaling first
 * runs the parent transform, then applies AddonPooltoySnowFoxFemale.SCALE with a squash and
 * stretch driven by the entity's simulated vertical spring. The m_7546_ and m_7225_ overrides cast
 * the entity and hand off to scale and getRenderType.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.LatexSnowFoxFemaleRenderer;
import net.foxyas.changedaddon.entity.simple.LatexSnowFoxFemaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoySnowFoxFemaleRenderer extends LatexSnowFoxFemaleRenderer {
    public AddonPooltoySnowFoxFemaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Drop latex particle and translucent layers, wrap partial layers for the pooltoy look
        this.f_115291_.removeIf(layer ->
                layer instanceof LatexParticlesLayer
                        || (Object) layer instanceof LatexTranslucentLayer);
        // Replacing by index with set keeps the size and draw order of the layer list. Removal has
        // already happened, so dropped layers are never wrapped.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }
        // This is added after the loop, so it comes last and escapes wrapping.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexSnowFoxFemaleEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexSnowFoxFemaleEntity entity) {
        // The parent's texture lookup is used directly, so every pooltoy render path shares the
        // base texture.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexSnowFoxFemaleEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // This is checked before translucency, so glowing while not visible always uses m_110491_.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        if (visible || translucent)
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        // When none of the three flags applies, no render type is returned.
        return null;
    }

    public void scale(LatexSnowFoxFemaleEntity entity, PoseStack pose, float partialTick) {
        // This must be the parent's version, because this class's m_7546_ forwards to scale and
        // would recurse.
        super.m_7546_(entity, pose, partialTick);
        // For example, a simulated spring of -0.7 gives 0.0875, so x and z scale to 1.2125 and y
        // to 1.3875. A spring of 0 gives a uniform 1.3.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        pose.m_85841_(AddonPooltoySnowFoxFemale.SCALE - spring, AddonPooltoySnowFoxFemale.SCALE + spring, AddonPooltoySnowFoxFemale.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack pose, float partialTick) {
        // The cast throws ClassCastException for any entity that is not a
        // LatexSnowFoxFemaleEntity.
        this.scale((LatexSnowFoxFemaleEntity) entity, pose, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // This has the same cast rule. The visibility flags are passed along unchanged.
        return this.getRenderType((LatexSnowFoxFemaleEntity) entity, visible, translucent, glowing);
    }
}

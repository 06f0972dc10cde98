/*
 * Draws the wind cat male pooltoy by reshaping the addon's LatexWindCatMaleRenderer. The
 * constructor strips the particle and translucent layers, wraps each LatexPartialLayer in an
 * ExpandedPartialLayer in place, and appends an ExpandedPooltoyLayer textured from the parent's
 * texture lookup. The overrides m_7225_ and m_7546_ cast the entity and forward to getRenderType
 * and scale. Those pick a render type from the same texture and enlarge the model by
 * AddonPooltoyWindCatMale.SCALE with a vertical squash and stretch.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.LatexWindCatMaleRenderer;
import net.foxyas.changedaddon.entity.simple.LatexWindCatMaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyWindCatMaleRenderer extends LatexWindCatMaleRenderer {

    public AddonPooltoyWindCatMaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Removal runs before the wrapping loop so that the indices the loop walks are already
        // final.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);

        // Using set keeps each wrapped layer at its original index, so layer order is unchanged;
        // each wrapper receives the layer it replaces.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
            }
        }

        // Added after the loop, so it sits after every inherited layer and is not itself wrapped.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> pooltoyTexture((LatexWindCatMaleEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexWindCatMaleEntity entity) {
        // Calls the parent's getTextureLocation directly, so an override of that method in this
        // class would not change the pooltoy texture.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexWindCatMaleEntity entity, boolean visible, boolean translucent, boolean glowing) {
        // Checked first: glowing and not visible chooses m_110491_ even when translucent is also
        // true.
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }

        // Example: visible false, translucent false and not glowing returns null; visible true or
        // translucent true returns m_110473_ with the pooltoy texture.
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(LatexWindCatMaleEntity entity, PoseStack pose, float partialTick) {
        // The parent's transform is applied first, so these three factors multiply on top of it.
        super.m_7546_(entity, pose, partialTick);
        // Example: a simulated spring of 0.8 gives -0.1, so the first and third factors become 1.4
        // and the second becomes 1.2; a negative simulation reverses this.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        pose.m_85841_(AddonPooltoyWindCatMale.SCALE - spring, AddonPooltoyWindCatMale.SCALE + spring, AddonPooltoyWindCatMale.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        // The cast throws ClassCastException for any entity that is not a LatexWindCatMaleEntity.
        this.scale((LatexWindCatMaleEntity) entity, stack, partialTick);
    }

    @Override
    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexWindCatMaleEntity) entity, visible, translucent, glowing);
    }
}

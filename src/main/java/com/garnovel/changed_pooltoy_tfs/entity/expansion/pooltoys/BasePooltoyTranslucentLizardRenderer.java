/*
 * Adapts the translucent lizard renderer by editing the inherited layer list in the constructor.
 * Particle layers are removed, the translucent layer becomes a PooltoyLizardShellLayer, partial
 * layers are wrapped in ExpandedPartialLayer, and an ExpandedPooltoyLayer is appended last. The
 * m_7546_ and m_7225_ overrides cast to LatexTranslucentLizard and delegate to scale and
 * getRenderType, both built on the parent's texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.PooltoyLizardShellLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexTranslucentLizardRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.model.LatexTranslucentLizardModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexTranslucentLizard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyTranslucentLizardRenderer extends LatexTranslucentLizardRenderer {
    public BasePooltoyTranslucentLizardRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Only particle layers are dropped here; translucent layers stay in the list because the
        // loop below replaces them.
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer);
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexTranslucentLayer)
                this.f_115291_.set(i, new PooltoyLizardShellLayer(this, (LatexTranslucentLizardModel) this.m_7200_()));
            // This reads the slot again after the possible swap above, so it tests whatever the
            // first check left there.
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
        }
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexTranslucentLizard) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexTranslucentLizard entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexTranslucentLizard entity, boolean visible, boolean translucent,
        boolean glowing) {
        // This is checked before visibility alone, so a glowing invisible entity gets m_110491_
        // even when translucent is false.
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(LatexTranslucentLizard entity, PoseStack pose, float partialTick) {
        super.m_7546_(entity, pose, partialTick);

        float spring = -0.125F * entity.getSimulatedSpring(SpringType.MODERATE_STRONG,
            SpringType.Direction.VERTICAL, partialTick);
        // With a simulated spring of -0.8, spring becomes 0.1, so the arguments are 1.2, 1.4, 1.2:
        // the middle value grows while the outer two shrink by the same amount.
        pose.m_85841_(BasePooltoyTranslucentLizard.SCALE - spring, BasePooltoyTranslucentLizard.SCALE + spring, BasePooltoyTranslucentLizard.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        this.scale((LatexTranslucentLizard) entity, stack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexTranslucentLizard) entity, visible, translucent, glowing);
    }
}

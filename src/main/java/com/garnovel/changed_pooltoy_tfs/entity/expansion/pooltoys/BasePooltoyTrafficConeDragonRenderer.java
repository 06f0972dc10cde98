/*
 * Reworks the traffic cone dragon renderer. The constructor edits the inherited layer list, and
 * m_7546_ and m_7225_ route through typed scale and getRenderType helpers. All textures come from
 * pooltoyTexture, the parent's texture location. Scaling stacks a fixed 1.3 factor, squashed by
 * the simulated vertical spring, on top of the parent's transform.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.LatexTrafficConeDragonRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.entity.beast.LatexTrafficConeDragon;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class BasePooltoyTrafficConeDragonRenderer extends LatexTrafficConeDragonRenderer {
    public BasePooltoyTrafficConeDragonRenderer(EntityRendererProvider.Context context) {
        super(context);

        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || (Object) layer instanceof LatexTranslucentLayer);
        // Partial layers are replaced in place rather than removed and re-added, so each one keeps
        // its position in the layer list.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer partial)
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, partial));
        }
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LatexTrafficConeDragon) entity)));
    }

    private ResourceLocation pooltoyTexture(LatexTrafficConeDragon entity) {
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(LatexTrafficConeDragon entity, boolean visible, boolean translucent,
        boolean glowing) {
        if (glowing && !visible)
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        // Invisible and not translucent gives null; anything else gives m_110473_ on the same
        // texture, so visible=false with translucent=true still returns m_110473_.
        return !visible && !translucent ? null : RenderType.m_110473_(this.pooltoyTexture(entity));
    }

    public void scale(LatexTrafficConeDragon entity, PoseStack pose, float partialTick) {
        // This calls super.m_7546_ rather than this.m_7546_, because the override below calls this
        // method and would loop forever.
        super.m_7546_(entity, pose, partialTick);

        float spring = -0.125F * entity.getSimulatedSpring(SpringType.MODERATE_STRONG,
            SpringType.Direction.VERTICAL, partialTick);
        // The first and third arguments shrink as the middle one grows. A simulated spring of 0.8
        // gives spring -0.1 and so 1.4, 1.2, 1.4, while a zero spring leaves 1.3 on all three.
        pose.m_85841_(BasePooltoyTrafficConeDragon.SCALE - spring, BasePooltoyTrafficConeDragon.SCALE + spring, BasePooltoyTrafficConeDragon.SCALE - spring);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack stack, float partialTick) {
        this.scale((LatexTrafficConeDragon) entity, stack, partialTick);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return this.getRenderType((LatexTrafficConeDragon) entity, visible, translucent, glowing);
    }
}

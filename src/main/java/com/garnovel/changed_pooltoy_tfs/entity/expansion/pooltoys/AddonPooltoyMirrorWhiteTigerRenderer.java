/*
 * Builds a renderer for the tiger pooltoy on top of the parent renderer. The constructor removes
 * the particle and translucent latex layers and wraps each LatexPartialLayer in an
 * ExpandedPartialLayer at the same list position. It then appends an ExpandedPooltoyLayer that
 * draws with the parent's texture. The render type comes from that same texture, and the per-frame
 * pose factors come from AddonPooltoyMirrorWhiteTiger.SCALE plus the entity's simulated spring.
 * The LivingEntity-typed overrides cast to MirrorWhiteTigerEntity and forward to the typed
 * methods.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.MirrorWhiteTigerRenderer;
import net.foxyas.changedaddon.entity.simple.MirrorWhiteTigerEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class AddonPooltoyMirrorWhiteTigerRenderer extends MirrorWhiteTigerRenderer {
    public AddonPooltoyMirrorWhiteTigerRenderer(EntityRendererProvider.Context context) {
        super(context);

        // Replace latex layers with pooltoy ones
        this.f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer ||
                (Object) layer instanceof LatexTranslucentLayer);

        // Replaces by index with set, so each wrapped layer keeps its place in the draw order and
        // the list size does not change during the loop. The loop runs after removeIf, so it walks
        // the shorter list.
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer latexLayer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexLayer));
            }
        }

        // Added last, so it comes after every layer that was kept in the list.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((MirrorWhiteTigerEntity) entity)));
    }

    private ResourceLocation pooltoyTexture(MirrorWhiteTigerEntity entity) {
        // Calls super explicitly, so the texture always comes from the parent renderer's
        // getTextureLocation.
        return super.m_5478_(entity);
    }

    protected RenderType getRenderType(MirrorWhiteTigerEntity entity, boolean normal, boolean translucent, boolean glow) {
        // Three cases. (normal=false, translucent=true, glow=true) takes this branch and uses
        // m_110491_. (true, false, true) falls to the next branch and uses m_110473_. (false,
        // false, false) returns null.
        if (glow && !normal) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        }
        if (normal || translucent) {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
        return null;
    }

    public void scale(MirrorWhiteTigerEntity entity, PoseStack pose, float partialTicks) {
        super.m_7546_(entity, pose, partialTicks);
        // Worked example: a spring of 0.8 gives a springOffset of -0.1, so the factors are (1.4, 1.2,
        // 1.4); a spring of -0.8 gives (1.2, 1.4, 1.2). The parent's m_7546_ runs first, so its
        // own changes to pose come before these.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTicks) * -0.125F;
        pose.m_85841_(AddonPooltoyMirrorWhiteTiger.SCALE - springOffset, AddonPooltoyMirrorWhiteTiger.SCALE + springOffset, AddonPooltoyMirrorWhiteTiger.SCALE - springOffset);
    }

    @Override
    public void m_7546_(LivingEntity entity, PoseStack pose, float partialTicks) {
        // The cast throws ClassCastException for any entity that is not a MirrorWhiteTigerEntity.
        this.scale((MirrorWhiteTigerEntity) entity, pose, partialTicks);
    }

    protected RenderType m_7225_(LivingEntity entity, boolean normal, boolean translucent, boolean glow) {
        // Forwards to the typed overload, casting in the same way as m_7546_.
        return this.getRenderType((MirrorWhiteTigerEntity) entity, normal, translucent, glow);
    }
}

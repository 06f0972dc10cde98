/*
 * Draws the pooltoy Luminarctic leopard female on top of LuminarcticLeopardFemaleRenderer. The
 * constructor removes particle and translucent layers, wraps partial layers in
 * ExpandedPartialLayer, and adds an ExpandedPooltoyLayer that gets its texture from
 * pooltoyTexture. Render-type and m_7546_ calls are sent through getRenderType and scale. The
 * parent's m_7546_ runs first, and then a spring-driven squash around a base factor of 1.3 is
 * applied.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.foxyas.changedaddon.client.renderer.LuminarcticLeopardFemaleRenderer;
import net.foxyas.changedaddon.entity.bosses.LuminarcticLeopardFemaleEntity;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class AddonPooltoyLuminarcticLeopardFemaleRenderer extends LuminarcticLeopardFemaleRenderer {
    public AddonPooltoyLuminarcticLeopardFemaleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Removal comes first, so the index loop below walks only the surviving layers. Replacing
        // by index keeps the layer order intact.
        f_115291_.removeIf(layer -> layer instanceof LatexParticlesLayer || layer instanceof LatexTranslucentLayer);
        for (int i = 0; i < this.f_115291_.size(); i++) {
            if (this.f_115291_.get(i) instanceof LatexPartialLayer latexPartialLayer) {
                this.f_115291_.set(i, new ExpandedPartialLayer<>(this, latexPartialLayer));
            }
        }
        // The cast inside the lambda throws ClassCastException for any entity that is not a
        // LuminarcticLeopardFemaleEntity. Because the layer is added last, the edits above never
        // touch it.
        this.m_115326_(new ExpandedPooltoyLayer<>(this, entity -> this.pooltoyTexture((LuminarcticLeopardFemaleEntity) entity)));
    }

    /**
     * Goes through super.getTextureLocation, so a subclass override of getTextureLocation does not
     * change the pooltoy texture.
     */
    private ResourceLocation pooltoyTexture(LuminarcticLeopardFemaleEntity entity) {
        return super.m_5478_(entity);
    }

    /**
     * Example: visible=false, translucent=false, glowing=true gives m_110491_. Adding visible=true
     * switches to m_110473_, because the first branch requires visible to be false.
     */
    protected RenderType getRenderType(LuminarcticLeopardFemaleEntity entity, boolean visible, boolean translucent, boolean glowing) {
        if (glowing && !visible) {
            return RenderType.m_110491_(this.pooltoyTexture(entity));
        } else if (visible || translucent) {
            return RenderType.m_110473_(this.pooltoyTexture(entity));
        }
        // Only reached when all three flags are false.
        return null;
    }

    public void scale(LuminarcticLeopardFemaleEntity entity, PoseStack pose, float partialTick) {
        // Uses super.m_7546_ because m_7546_ in this class calls scale, so calling it here would
        // recurse forever.
        super.m_7546_(entity, pose, partialTick);
        // A spring of -0.4 gives springOffset 0.05, since the value is negated and multiplied by 0.125.
        float springOffset = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        // With springOffset 0.05 the factors are 1.25, 1.35 and 1.25, so the middle factor moves opposite
        // to the outer two. This base of 1.3 equals the entity's SCALE constant.
        pose.m_85841_(AddonPooltoyLuminarcticLeopardFemale.SCALE - springOffset, AddonPooltoyLuminarcticLeopardFemale.SCALE + springOffset, AddonPooltoyLuminarcticLeopardFemale.SCALE - springOffset);
    }

    @Override
    public void m_7546_(LuminarcticLeopardFemaleEntity entity, PoseStack pose, float partialTick) {
        scale(entity, pose, partialTick);
    }

    /**
     * Forwards to getRenderType so both entry points make the same choice.
     */
    protected RenderType m_7225_(LuminarcticLeopardFemaleEntity entity, boolean visible, boolean translucent, boolean glowing) {
        return getRenderType(entity, visible, translucent, glowing);
    }
}

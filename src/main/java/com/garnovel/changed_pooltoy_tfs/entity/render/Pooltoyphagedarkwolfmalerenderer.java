/*
 * Renders the phage dark male pooltoy wolf with the male wolf body model and the Changed male wolf
 * armor model set. The constructor registers cape, eye, translucent latex and snouted gas mask
 * layers in that order. m_5478_ names the body texture, and m_7225_ swaps in a render type built
 * from it when its first flag is true. m_7546_ scales the pose stack from SCALE and the vertical
 * spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.phage_dark_wolf_male;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.phage_dark_pooltoy_wolf_male;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.CustomEyesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.GasMaskLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleWolfModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoyphagedarkwolfmalerenderer extends AdvancedHumanoidRenderer<phage_dark_pooltoy_wolf_male, phage_dark_wolf_male> {
    public Pooltoyphagedarkwolfmalerenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new phage_dark_wolf_male(context.m_174023_(phage_dark_wolf_male.LAYER_LOCATION)),
                ArmorLatexMaleWolfModel.MODEL_SET,
                0.5F
        );

        final LatexTranslucentLayer<phage_dark_pooltoy_wolf_male, phage_dark_wolf_male> translucent =
                new LatexTranslucentLayer<>(this, f_115290_, changed_pooltoy_tfs.modResource("textures/phage_latex_wolf_male_translucent.png"));

        this.m_115326_(TransfurCapeLayer.normalCape(this, context.m_174027_()));
        // The sclera is a fixed color; each iris gets its own provider seeded with Color3.WHITE.
        this.m_115326_(CustomEyesLayer.builder(this, context.m_174027_())
                .withSclera(Color3.fromInt(0x242424))
                .withIris(CustomEyesLayer.fixedIfNotDarkLatexOverrideLeft(Color3.WHITE), CustomEyesLayer.fixedIfNotDarkLatexOverrideRight(Color3.WHITE))
                .build());

        // Registered after the eyes, so the eye layer renders before this translucent pass.
        this.m_115326_(translucent);
        this.m_115326_(GasMaskLayer.forSnouted(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(phage_dark_pooltoy_wolf_male entity) {
        return changed_pooltoy_tfs.modResource("textures/phage_latex_wolf_male.png");
    }

    @Override
    protected RenderType m_7225_(phage_dark_pooltoy_wolf_male entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // The parameter names differ from the female renderer, but the rule is the same: only the
        // first flag selects the texture-based type, and otherwise all three flags go to the
        // parent unchanged.
        return bodyVisible ? RenderType.m_110473_(this.m_5478_(entity)) : super.m_7225_(entity, bodyVisible, translucent, glowing);
    }

    @Override
    protected void m_7546_(phage_dark_pooltoy_wolf_male livingEntityIn, PoseStack matrixStackIn, float partialTickTime) {
        final float base = phage_dark_pooltoy_wolf_male.SCALE;
        final float scaleFactor = livingEntityIn.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime);
        // At a spring of -0.4 the model becomes SCALE - 0.05 across and SCALE + 0.05 tall; at 0 it
        // is SCALE on all axes.
        matrixStackIn.m_85841_(base + scaleFactor * 0.125F, base - scaleFactor * 0.125F, base + scaleFactor * 0.125F);
    }
}

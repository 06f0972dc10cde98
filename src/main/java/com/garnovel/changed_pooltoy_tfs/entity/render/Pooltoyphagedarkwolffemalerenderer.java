/*
 * Renders the phage dark female pooltoy wolf on the baked female wolf body with the Changed female
 * wolf armor model set. Layers are registered in the order cape, eyes, translucent latex, gas
 * mask, so here the translucent pass runs after the eyes rather than first. m_5478_ gives the body
 * texture, and m_7225_ builds a render type from that texture whenever its first flag is set.
 * m_7546_ squashes and stretches the pose stack around SCALE from the vertical spring value.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.phage_dark_wolf_female;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.phage_dark_pooltoy_wolf_female;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.CustomEyesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.GasMaskLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexFemaleWolfModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoyphagedarkwolffemalerenderer extends AdvancedHumanoidRenderer<phage_dark_pooltoy_wolf_female, phage_dark_wolf_female> {
    public Pooltoyphagedarkwolffemalerenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new phage_dark_wolf_female(context.m_174023_(phage_dark_wolf_female.LAYER_LOCATION)),
                ArmorLatexFemaleWolfModel.MODEL_SET,
                0.5F
        );

        // Created here but registered only after the cape and eyes; that call, not this one, sets
        // where it falls in the layer order.
        final LatexTranslucentLayer<phage_dark_pooltoy_wolf_female, phage_dark_wolf_female> translucentLayer =
                new LatexTranslucentLayer<>(
                        this,
                        f_115290_,
                        changed_pooltoy_tfs.modResource("textures/phage_latex_wolf_female_translucent.png")
                );

        this.m_115326_(TransfurCapeLayer.normalCape(this, context.m_174027_()));
        // The eyes are assembled with the builder: a fixed sclera color plus separate left and
        // right iris providers built from Color3.WHITE.
        this.m_115326_(CustomEyesLayer.builder(this, context.m_174027_())
                .withSclera(Color3.fromInt(0x242424))
                .withIris(CustomEyesLayer.fixedIfNotDarkLatexOverrideLeft(Color3.WHITE), CustomEyesLayer.fixedIfNotDarkLatexOverrideRight(Color3.WHITE))
                .build());
        this.m_115326_(translucentLayer);
        this.m_115326_(GasMaskLayer.forSnouted(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(phage_dark_pooltoy_wolf_female entity) {
        return changed_pooltoy_tfs.modResource("textures/phage_latex_wolf_female.png");
    }

    @Override
    protected RenderType m_7225_(phage_dark_pooltoy_wolf_female entity, boolean normal, boolean ghost, boolean outline) {
        // When the first flag is true, the type is built from the main texture given by m_5478_;
        // in every other case the parent class decides.
        return normal ? RenderType.m_110473_(m_5478_(entity)) : super.m_7225_(entity, normal, ghost, outline);
    }

    @Override
    protected void m_7546_(phage_dark_pooltoy_wolf_female livingEntityIn, PoseStack matrixStackIn, float partialTickTime) {
        final float baseScaleSize = phage_dark_pooltoy_wolf_female.SCALE;
        final float scaleFactor = livingEntityIn.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTickTime);
        // An eighth of the spring value is added to width and depth and taken from height, so a
        // spring of 0.4 yields SCALE + 0.05 across by SCALE - 0.05 tall.
        matrixStackIn.m_85841_(baseScaleSize + scaleFactor * 0.125F, baseScaleSize - scaleFactor * 0.125F, baseScaleSize + scaleFactor * 0.125F);
    }
}

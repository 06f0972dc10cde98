/*
 * Renders the pooltoy watermelon cat with watermelon_cat_model, armor from the female cat armor
 * set, and layers for translucent skin, a cape, custom eyes and a gas mask. The renderer reports
 * the valve_ texture as the entity's base skin, while the translucent layer paints
 * pooltoy_watermelon_cat.png over the same model. Before drawing, the scale override adds a
 * spring-driven squash and stretch on top of the entity's SCALE constant.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.watermelon_cat_model;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.pooltoy_watermelon_cat;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.CustomEyesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.GasMaskLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexFemaleCatModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoywatermeloncatrenderer extends AdvancedHumanoidRenderer<pooltoy_watermelon_cat,watermelon_cat_model> {
    public Pooltoywatermeloncatrenderer(EntityRendererProvider.Context context) {
        // The model comes from the baked watermelon_cat_model.LAYER_LOCATION, and armor uses the
        // female cat set rather than the squid dog one.
        super(context, new watermelon_cat_model(context.m_174023_(watermelon_cat_model.LAYER_LOCATION)), ArmorLatexFemaleCatModel.MODEL_SET, 0.5f);

        // Handing the inherited model to the layer keeps the overlay on the same posed model as
        // the body.
        var translucentLayer = new LatexTranslucentLayer<pooltoy_watermelon_cat, watermelon_cat_model>(this, f_115290_,
                changed_pooltoy_tfs.modResource("textures/pooltoy_watermelon_cat.png")) ;
        this.m_115326_(translucentLayer);
        this.m_115326_(TransfurCapeLayer.normalCape(this, context.m_174027_()));
        // The fixed eye color ignores entity state, and each iris is set up with the same 0.5
        // argument.
        this.m_115326_(new CustomEyesLayer(this, context.m_174027_(), CustomEyesLayer.fixedColor(Color3.fromInt(0xDBDBDB)),
                CustomEyesLayer.translucentIrisColorLeft(0.5f), CustomEyesLayer.translucentIrisColorRight(0.5f)));
        this.m_115326_(GasMaskLayer.forSnouted(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(pooltoy_watermelon_cat entity) {
        // This is the base skin; the translucent layer uses a different file.
        return changed_pooltoy_tfs.modResource("textures/valve_watermelon_cat.png");
    }

    @Override
    protected void m_7546_(pooltoy_watermelon_cat entity, PoseStack poseStack, float partialTick) {
        // The vertical spring is taken at partialTick, so it moves smoothly between ticks, and
        // then scaled by -0.125.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        float baseSize = pooltoy_watermelon_cat.SCALE;
        // Height gains what width and depth lose: a base of 1.0 with spring 0.05 gives (0.95,
        // 1.05, 0.95).
        poseStack.m_85841_(baseSize-spring,baseSize+spring,baseSize-spring);
    }
}

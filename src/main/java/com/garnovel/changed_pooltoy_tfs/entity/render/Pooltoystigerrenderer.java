/*
 * Renders the pooltoy stiger with stiger_model, using the male squid dog armor set and adding a
 * translucent body layer, a cape, custom eyes and a gas mask in that order. The texture override
 * supplies the base skin, and the translucent layer draws a second texture on the same model. The
 * scale override bends the entity's SCALE by a vertical spring value every frame.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.stiger_model;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.pooltoy_stiger;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.CustomEyesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.GasMaskLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleSquidDogModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoystigerrenderer extends AdvancedHumanoidRenderer<pooltoy_stiger,stiger_model> {
    public Pooltoystigerrenderer(EntityRendererProvider.Context context) {
        // stiger_model.LAYER_LOCATION is baked here, so the layer must already be registered.
        // Armor reuses the squid dog armor model set.
        super(context, new stiger_model(context.m_174023_(stiger_model.LAYER_LOCATION)), ArmorLatexMaleSquidDogModel.MODEL_SET, 0.5f);

        // The layer shares the inherited model field, so its texture follows the body's pose
        // exactly.
        var translucentLayer = new LatexTranslucentLayer<pooltoy_stiger, stiger_model>(this, f_115290_,
                changed_pooltoy_tfs.modResource("textures/pooltoy_stiger.png")) ;
        this.m_115326_(translucentLayer);
        this.m_115326_(TransfurCapeLayer.normalCape(this, context.m_174027_()));
        // The eye color is fixed rather than taken from the entity, and both irises get 0.5.
        this.m_115326_(new CustomEyesLayer(this, context.m_174027_(), CustomEyesLayer.fixedColor(Color3.fromInt(0xDBDBDB)),
                CustomEyesLayer.translucentIrisColorLeft(0.5f), CustomEyesLayer.translucentIrisColorRight(0.5f)));
        this.m_115326_(GasMaskLayer.forSnouted(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(pooltoy_stiger entity) {
        // This base skin is separate from pooltoy_stiger.png, which the translucent layer draws.
        return changed_pooltoy_tfs.modResource("textures/valve_stiger.png");
    }

    @Override
    protected void m_7546_(pooltoy_stiger entity, PoseStack poseStack, float partialTick) {
        // A spring reading of -0.8 becomes 0.1 after the -0.125 factor.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        float baseSize = pooltoy_stiger.SCALE;
        // With base 1.0 and spring 0.1 the scale is (0.9, 1.1, 0.9), so the model stretches tall
        // and thin; a negative spring squashes it instead.
        poseStack.m_85841_(baseSize-spring,baseSize+spring,baseSize-spring);
    }
}

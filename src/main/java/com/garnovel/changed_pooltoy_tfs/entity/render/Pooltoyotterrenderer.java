/*
 * Renders the pooltoy otter: the constructor bakes the otter body model, borrows the Changed otter
 * armor model set, and adds translucent latex, cape, custom eyes and snouted gas mask layers in
 * that order. m_5478_ names the main texture. m_7546_ applies a per-frame scale in which the
 * vertical spring flattens or lengthens the body around SCALE.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.otter_model;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.pooltoy_otter;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.CustomEyesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.GasMaskLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexOtterModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoyotterrenderer extends AdvancedHumanoidRenderer<pooltoy_otter, otter_model> {

    public Pooltoyotterrenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new otter_model(pContext.m_174023_(otter_model.LAYER_LOCATION)), ArmorLatexOtterModel.MODEL_SET, (float)0.5);

        final LatexTranslucentLayer<pooltoy_otter, otter_model> translucent =
                new LatexTranslucentLayer<>(this, f_115290_, changed_pooltoy_tfs.modResource("textures/pooltoy_otter.png"));
        this.m_115326_(translucent);

        this.m_115326_(TransfurCapeLayer.normalCape(this,pContext.m_174027_()));
        // The eye layer is built through its constructor, with a fixed color first and each iris
        // at 0.5 translucency.
        this.m_115326_(new CustomEyesLayer<>(this, pContext.m_174027_(),
                CustomEyesLayer.fixedColor(Color3.fromInt(0xdbdbdb)),
                CustomEyesLayer.translucentIrisColorLeft(0.5f),
                CustomEyesLayer.translucentIrisColorRight(0.5f)
        ));
        this.m_115326_(GasMaskLayer.forSnouted(this,pContext.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(pooltoy_otter pEntity) {
        return changed_pooltoy_tfs.modResource("textures/valve_otter.png");
    }

    @Override
    protected void m_7546_(pooltoy_otter entity, PoseStack poseStack, float partialTick) {
        // Rest size used on every axis before the spring offset is applied.
        final float size = pooltoy_otter.SCALE;
        final float scaleFactor = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
        // The x and z axes add scaleFactor / 8 while y subtracts it, so a spring of 0.8 gives
        // SCALE + 0.1 wide and SCALE - 0.1 tall.
        poseStack.m_85841_(size + scaleFactor * 0.125F, size - scaleFactor * 0.125F, size + scaleFactor * 0.125F);
    }
}

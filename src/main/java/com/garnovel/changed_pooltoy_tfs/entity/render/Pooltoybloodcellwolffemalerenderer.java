/*
 * Renders the female blood cell wolf pool toy, pairing blood_cell_wolf_female_model with the
 * female wolf armor model set and a valve base texture. The constructor stacks a translucent
 * layer, a cape, custom eyes and a snouted gas mask in that order. Each frame, m_7546_ reads the
 * entity's simulated vertical spring at the given delta and scales the pose stack so the toy
 * squashes or stretches around pooltoy_blood_cell_wolf_female.SCALE.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.blood_cell_wolf_female_model;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.pooltoy_blood_cell_wolf_female;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.CustomEyesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.GasMaskLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexFemaleWolfModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoybloodcellwolffemalerenderer extends AdvancedHumanoidRenderer<pooltoy_blood_cell_wolf_female, blood_cell_wolf_female_model> {
    public Pooltoybloodcellwolffemalerenderer(EntityRendererProvider.Context context) {
        super(context, new blood_cell_wolf_female_model((context.m_174023_(blood_cell_wolf_female_model.LAYER_LOCATION))), ArmorLatexFemaleWolfModel.MODEL_SET, 0.5F);
        // The translucent layer draws pooltoy_bloodcell_wolf_female.png over the model in
        // f_115290_. This path differs from valve_bloodcell_wolf_female.png, which m_5478_
        // supplies for the base pass.
        LatexTranslucentLayer<pooltoy_blood_cell_wolf_female, blood_cell_wolf_female_model> translucent = new LatexTranslucentLayer<>(this, this.f_115290_, changed_pooltoy_tfs.modResource("textures/pooltoy_bloodcell_wolf_female.png"));
        this.m_115326_(translucent);
        this.m_115326_(TransfurCapeLayer.normalCape(this, context.m_174027_()));
        // The eyes get a fixed color from 0xdbdbdb, and the left and right irises are each drawn
        // at 0.5 translucency.
        this.m_115326_(new CustomEyesLayer<>(this,context.m_174027_(),
                CustomEyesLayer.fixedColor(Color3.fromInt(0xdbdbdb)), CustomEyesLayer.translucentIrisColorLeft(0.5F), CustomEyesLayer.translucentIrisColorRight(0.5F)));
        this.m_115326_(GasMaskLayer.forSnouted(this, context.m_174027_()));
    }


    @Override
    public ResourceLocation m_5478_(pooltoy_blood_cell_wolf_female entity) {
        return changed_pooltoy_tfs.modResource("textures/valve_bloodcell_wolf_female.png");
    }

    @Override
    protected void m_7546_(pooltoy_blood_cell_wolf_female entity, PoseStack poseStack, float delta) {
        float size = pooltoy_blood_cell_wolf_female.SCALE;
        // The sign is flipped and the reading scaled down by 8; a reading of 0.8 yields -0.1.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, delta) * -0.125F;
        // Horizontal and vertical scales move in opposite directions, so their sum stays 2 * size.
        // With size 1.0 and spring -0.1, xz is 1.1 and y is 0.9.
        float xz = size - spring;
        float y = size + spring;
        poseStack.m_85841_(xz, y, xz);
    }
}
